/*
 * Registers methods of an object as event handlers in EventMethodPool from an encoded string.
 * Records are split on backticks and their fields on semicolons. Each method is resolved by
 * reflection on the object's class and stored under the event name with its priority, thread mode,
 * parameter string and description.
 */
package com.dratetor.router.process;

import android.text.TextUtils;

import com.dratetor.event.Flow;
import com.dratetor.event.function.Function;
import com.dratetor.event.function.consumer.Consumer;
import com.dratetor.router.internal.Debugger;
import com.dratetor.router.pool.EventMethodPool;
import com.dratetor.router.utils.Params;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EventMethodProcess {
    private EventMethodProcess(){
        throw new IllegalStateException();
    }

    public synchronized static void initEvent( String eventString, final Object invokeObject) {
        // An empty string or a null target registers nothing.
        if (!TextUtils.isEmpty(eventString) && invokeObject != null) {
            Flow.just(eventString.split("`")).map(new Function<String, String[]>() {
                @Override
                public String[] apply(String s) {
                    return s.split(";");
                }
            }).subscribe(new Consumer<String[]>() {
                @Override
                public void accept(String[] registerEventString) {
                    // Positional fields: "login;onLogin;Params;1;0" gives event login, method
                    // onLogin taking one Params, priority 1, thread mode 0, and an empty name and
                    // description.
                    String eventName = registerEventString[0];
                    String invokeMethodNameString = registerEventString[1];
                    String simpleParameterString = registerEventString[2];
                    int priority = Integer.parseInt(registerEventString[3]);
                    int threadMode = Integer.parseInt(registerEventString[4]);
                    String paramsName = registerEventString.length >= 6 ? registerEventString[5] : "";
                    String eventDesc = registerEventString.length >= 7 ? registerEventString[6] : "";
                    List<String> clsString = Arrays.asList(simpleParameterString.split(","));
                    List<Class> parameters = new ArrayList<>();

                    for (String cls : clsString) {
                        parameters.add(convertClz(cls));
                    }
                    Method method;
                    try {
                        // getDeclaredMethod only sees methods declared on the runtime class
                        // itself, not inherited ones.
                        method = invokeObject.getClass().getDeclaredMethod(invokeMethodNameString, parameters.toArray(new Class[parameters.size()]));
                    } catch (NoSuchMethodException e) {
                        // With no match for the listed types, a no-argument method of that name is
                        // tried; if that is missing too, the record is logged and skipped.
                        try {
                            method = invokeObject.getClass().getDeclaredMethod(invokeMethodNameString);
                        } catch (NoSuchMethodException e1) {
                            Debugger.i(e1.getMessage());
                            method = null;
                        }
                    }

                    if (method != null) {
                        // Lets private handler methods be called through this Method.
                        method.setAccessible(true);

                        EventMethodPool.getInstance().putEvent(eventName, new EventMethodPool.ComponentEvent(priority, method, simpleParameterString, invokeObject.getClass().getCanonicalName(), threadMode, paramsName, eventDesc));
                    }
                }
            });
        }
    }

    /**
     * Only "Params" and "String" map to classes; any other name gives null.
     */
    private synchronized static Class convertClz(String className) {
        switch (className) {
            case "Params":
                return Params.class;
            case "String":
                return String.class;
            default:
                return null;
        }
    }
}
