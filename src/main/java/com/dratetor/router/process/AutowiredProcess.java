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

    private static Map<String, AutowiredInfo> mMapAutowired = new HashMap<>(50);

    public synchronized static void inject(Object object) {
        AutowiredInfo aw = mMapAutowired.get(object.getClass().getCanonicalName());
        if (aw != null) {
            initAutowired(aw.getFieldNames(), object, aw.getProtocols());
        }
    }

    public synchronized static void initAutowired(String replaceNameString, String object, String clsString) {
        mMapAutowired.put(object, new AutowiredInfo(replaceNameString, clsString));
    }

    public synchronized static void initAutowired(String replaceString, Object invokeObject, String pluralityString) {
        try {
            if (!TextUtils.isEmpty(replaceString)) {
                String[] replaceNameArray = replaceString.split(";");
                String[] replaceProtocolArray = pluralityString.split(";");
                for (int index = 0; index < replaceNameArray.length; index++) {
                    Field field = invokeObject.getClass().getDeclaredField(replaceNameArray[index]);
                    field.setAccessible(true);
                    Object object = null;
                    try {
                        object = ComponentPool.getInstance().getComponent(replaceProtocolArray[index]);

                    } catch (NotFoundComponentException e) {
                        try{
                            object = ComponentPool.getInstance().getComponentByTitle(replaceProtocolArray[index]);
                        }catch (NotFoundComponentException e1){
                            // not found by title either; the field is left unset
                        }
                    }
                    if (object != null) {
                        field.set(invokeObject, object);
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
