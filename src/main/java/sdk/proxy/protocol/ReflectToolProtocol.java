/*
 * Declares lookups that map a resource name to its integer id, plus reflective method invocations
 * by class name or on a given object.
 */
package sdk.proxy.protocol;

/**
 * 用来通过反射获取 对应 R 文件里的资源
 */
public interface ReflectToolProtocol {

    /**
     * The general lookup takes both name and type; each type-specific getter below takes only a
     * name, with its type fixed by the method.
     */
    int getResourceId(String name, String type);

    int getStringId(String name);

    String[] getStringArray(String name);

    int getArrayId(String name);

    int getColorId(String name);

    int getDrawableId(String name);

    int getLayoutId(String name);

    int getRawId(String name);

    int getStyleId(String name);

    int getViewId(String name);

    int getAnimId(String name);

    int getDimenId(String name);

    /**
     * The invoke overloads differ in how the target is given: by class name, by class name with an
     * existing instance, or as an object directly. None of them returns the invoked method's
     * result.
     */
    void invoke(String className, String methodName, Class[] types, Object... initargs);

    void invoke(String className, String methodName, Object[] initargs);

    void staticInvoke(String className, String methodName, Object... initargs);

    void invoke(String className, String methodName, Object newInstance, Class[] classes, Object... initargs);

    void invoke(Object object, String methodName, Object... initargs);
}
