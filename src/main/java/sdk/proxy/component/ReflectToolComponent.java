/*
 * Resolves app resources by name and calls methods through reflection. The typed ID getters all
 * delegate to getResourceId, which looks the name up in the app's own package through
 * Resources.getIdentifier and gets 0 when nothing matches. The invoke and staticInvoke overloads
 * find a method declared on a class by name and parameter types, make it accessible, keep it in an
 * LRU cache and call it, with exceptions only logged.
 */
package sdk.proxy.component;

import android.util.LruCache;

import com.dratetor.router.component.ServiceComponent;
import com.dratetor.router.internal.Debugger;

import java.lang.reflect.Method;

import sdk.proxy.protocol.ReflectToolProtocol;

public class ReflectToolComponent extends ServiceComponent implements ReflectToolProtocol {
    /**
     * Holds up to 200 resolved Method objects, evicting the least recently used; keys are built as
     * class$$method$$args from the class name, method name and the argument array's string form.
     */
    private LruCache<String, Method> mReflectMethods = new LruCache<>(200);

    @Override
    public int getResourceId(String name, String defType) {
        return this.getContext().getResources().getIdentifier(name, defType, this.getContext().getPackageName());
    }

    @Override
    public int getStyleId(String name) {
        return this.getResourceId(name, "style");
    }

    @Override
    public int getDrawableId(String name) {
        return this.getResourceId(name, "drawable");
    }

    @Override
    public int getViewId(String name) {
        return this.getResourceId(name, "id");
    }

    @Override
    public int getLayoutId(String name) {
        return this.getResourceId(name, "layout");
    }

    @Override
    public int getStringId(String name) {
        return this.getResourceId(name, "string");
    }

    @Override
    public int getDimenId(String name) {
        return this.getResourceId(name, "dimen");
    }

    @Override
    public int getArrayId(String name) {
        return this.getResourceId(name, "array");
    }

    @Override
    public int getColorId(String name) {
        return this.getResourceId(name, "color");
    }

    @Override
    public int getAnimId(String name) {
        return this.getResourceId(name, "anim");
    }

    @Override
    public int getRawId(String name) {
        return this.getResourceId(name, "raw");
    }

    @Override
    public String[] getStringArray(String name) {
        // An unknown name resolves to ID 0, for which getStringArray throws
        // Resources.NotFoundException instead of returning an empty array.
        return this.getContext().getResources().getStringArray(this.getResourceId(name, "array"));
    }

    @Override
    public void invoke(Object target, String methodName, Object... data) {
        try {
            // Instance call on a method declared by target's own runtime class.
            String key = String.format("%s$$%s$$%s", target.getClass().getCanonicalName(), methodName, data.toString());
            Method method = mReflectMethods.get(key);
            if (method == null) {
                // Parameter types are the exact runtime classes of the arguments, and
                // getDeclaredMethod needs an exact match among methods declared on that class, so
                // a method taking a primitive, an interface or a supertype, or one inherited from
                // a parent, is not found; a null argument throws and is logged.
                Class<?>[] classes = new Class<?>[data.length];
                for (int i = 0, len = data.length; i < len; i++) {
                    classes[i] = data[i].getClass();
                }
                method = target.getClass().getDeclaredMethod(methodName, classes);
                method.setAccessible(true);
                mReflectMethods.put(key, method);
            }
            method.invoke(target, data);
        } catch (Exception e) {
            // The same message is logged whether lookup failed or the invoked method itself threw.
            Debugger.i(String.format("not found class, className : %s methodName : %s",
                    target.getClass().getCanonicalName(), methodName));
        }
    }

    @Override
    public void invoke(String className, String methodName, Class[] classes, Object... data) {
        try {
            String key = String.format("%s$$%s$$%s", className, methodName, data.toString());
            Method method = mReflectMethods.get(key);
            if (method == null) {
                Class<?> clazz = Class.forName(className);
                method = clazz.getDeclaredMethod(methodName, classes);
                method.setAccessible(true);
                mReflectMethods.put(key, method);
            }
            // A null receiver means the method must be static; an instance method throws here and
            // is only logged.
            method.invoke(null, data);
        } catch (Exception e) {
            Debugger.i(String.format("not found class, className : %s methodName : %s",
                    className, methodName));
        }
    }

    @Override
    public void invoke(String className, String methodName, Object[] data) {
        try {
            String key = String.format("%s$$%s$$%s", className, methodName, data.toString());
            Method method = mReflectMethods.get(key);
            if (method == null) {
                Class<?> clazz = Class.forName(className);
                Class<?>[] classes = new Class<?>[data.length];
                for (int i = 0, len = data.length; i < len; i++) {
                    classes[i] = data[i].getClass();
                }
                method = clazz.getDeclaredMethod(methodName, classes);
                method.setAccessible(true);
                mReflectMethods.put(key, method);
            }

            method.invoke(null, data);
        } catch (Exception e) {
            Debugger.i(String.format("not found class, className : %s methodName : %s",
                    className, methodName));
        }
    }

    @Override
    public void invoke(String className, String methodName, Object target, Class[] classes, Object... data) {
        try {
            // The method is looked up on the named class but invoked on target, so target must be
            // an instance of that class unless the method is static.
            String key = String.format("%s$$%s$$%s", className, methodName, data.toString());
            Method method = mReflectMethods.get(key);
            if (method == null) {
                Class<?> clazz = Class.forName(className);
                method = clazz.getDeclaredMethod(methodName, classes);
                method.setAccessible(true);
                mReflectMethods.put(key, method);
            }
            method.invoke(target, data);
        } catch (Exception e) {
            Debugger.i(String.format("not found class, className : %s methodName : %s",
                    className, methodName));
        }
    }

    @Override
    public void staticInvoke(String className, String methodName, Object... data) {
        try {
            String key = String.format("%s$$%s$$%s", className, methodName, data.toString());
            Method method = mReflectMethods.get(key);
            if (method == null) {
                Class<?> clazz = Class.forName(className);
                // Same exact runtime-class matching as the other overloads, and the method is
                // called with a null receiver, so it must be static.
                Class<?>[] classes = new Class<?>[data.length];
                for (int i = 0, len = data.length; i < len; i++) {
                    classes[i] = data[i].getClass();
                }
                method = clazz.getDeclaredMethod(methodName, classes);
                method.setAccessible(true);
            }
            method.invoke(null, data);
        } catch (Exception e) {
            Debugger.i(String.format("not found class, className : %s methodName : %s", className, methodName));
        }
    }
}
