/*
 * Injects pooled components into an object's fields by reflection. initAutowired with a class name
 * records a semicolon-separated field list and a matching protocol list for that class. inject
 * later finds the entry for the object's class and hands it to the other initAutowired overload.
 * All three entry points are synchronized on the class.
 */
package com.dratetor.router.process;

import android.text.TextUtils;

import com.dratetor.router.internal.Debugger;
import com.dratetor.router.pool.ComponentPool;
import com.dratetor.router.utils.NotFoundComponentException;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class AutowiredProcess {
    private AutowiredProcess(){
        throw new IllegalStateException();
    }

    /**
     * Keyed by canonical class name; registering the same class again replaces the earlier entry.
     */
    private static Map<String, AutowiredInfo> mMapAutowired = new HashMap<>(50);

    public synchronized static void inject(Object object) {
        AutowiredInfo aw = mMapAutowired.get(object.getClass().getCanonicalName());
        if (aw != null) {
            initAutowired(aw.getFieldNames(), object, aw.getProtocols());
        }
    }

    public synchronized static void initAutowired(String fieldNames, String className, String protocols) {
        mMapAutowired.put(className, new AutowiredInfo(fieldNames, protocols));
    }

    public synchronized static void initAutowired(String fieldNames, Object target, String protocols) {
        try {
            if (!TextUtils.isEmpty(fieldNames)) {
                String[] fieldNameArray = fieldNames.split(";");
                String[] protocolArray = protocols.split(";");
                // Names pair by index: for fieldNames "a;b" and protocols "P;Q", field a receives
                // the component found for P and field b the one found for Q.
                for (int index = 0; index < fieldNameArray.length; index++) {
                    Field field = target.getClass().getDeclaredField(fieldNameArray[index]);
                    field.setAccessible(true);
                    Object object = null;
                    try {
                        // Lookup by protocol name comes first; a miss falls back to lookup by
                        // title.
                        object = ComponentPool.getInstance().getComponent(protocolArray[index]);

                    } catch (NotFoundComponentException e) {
                        try{
                            object = ComponentPool.getInstance().getComponentByTitle(protocolArray[index]);
                        }catch (NotFoundComponentException e1){
                            // not found by title either; the field is left unset
                        }
                    }
                    if (object != null) {
                        field.set(target, object);
                    }
                }
            }

        } catch (NoSuchFieldException e) {
            Debugger.i(e.getMessage());
        } catch (IllegalAccessException e) {
            Debugger.i(e.getMessage());
        }
    }

    static class AutowiredInfo {
        private String fieldNames;
        private String protocols;

        public AutowiredInfo(String fieldNames, String protocols) {
            this.fieldNames = fieldNames;
            this.protocols = protocols;
        }

        public String getFieldNames() {
            return fieldNames;
        }

        public String getProtocols() {
            return protocols;
        }
    }
}
