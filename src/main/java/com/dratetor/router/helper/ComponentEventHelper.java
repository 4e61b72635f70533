/*
 * Dispatches a named event to the component methods registered for it and calls them by
 * reflection. eventHandler walks the entries in order and skips components whose status is false.
 * It either queues a RunEvent on the UI or background executor or calls runEvent directly, and
 * returns the first direct result that is neither null nor "". runEvent applies the pool and
 * component predicates, picks the target object and maps params onto the method's arguments.
 */
package com.dratetor.router.helper;

import com.dratetor.event.Flow;
import com.dratetor.event.function.Predicate;
import com.dratetor.event.function.consumer.Consumer;
import com.dratetor.event.task.ExecRunnable;
import com.dratetor.event.task.ThreadExecutors;
import com.dratetor.event.task.ThreadToken;
import com.dratetor.router.component.BaseComponent;
import com.dratetor.router.internal.Debugger;
import com.dratetor.router.model.Constants;
import com.dratetor.router.pool.ComponentPool;
import com.dratetor.router.pool.EventMethodPool;
import com.dratetor.router.pool.ProxyPool;
import com.dratetor.router.utils.NotFoundComponentException;
import com.dratetor.router.utils.Params;

import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.List;

/**
 * Component事件助手
 */

public class ComponentEventHelper {

    private static final String REGEX = ",";

    private ComponentEventHelper(){
        throw new IllegalStateException();
    }

    public static Object eventHandler(String event, Object params){
        // This is the same class lock that the static synchronized runEvent takes. So a RunEvent
        // queued to another thread waits until this dispatch ends, and events are dispatched one
        // at a time.
        synchronized (ComponentEventHelper.class) {
            List<EventMethodPool.ComponentEvent> list = EventMethodPool.getInstance().getEvents(event);
            if (list != null) {
                for (EventMethodPool.ComponentEvent componentEvent : list) {
                    try {
                        BaseComponent baseComponent = ComponentPool.getInstance().getComponentByTitle(componentEvent.getTitle());
                        // An unknown title raises NotFoundComponentException, which is logged
                        // below before the loop moves on to the next entry.
                        if(!baseComponent.status()){
                            continue;
                        }
                        Object result = null;
                        // 1: 主线程异步执行, 2: 后台线程异步执行, 其他: 当前线程同步执行
                        switch (componentEvent.getThreadMode()){
                            case Constants.ThreadMode.UI:
                                ThreadExecutors.run(new RunEvent(componentEvent, params), ThreadToken.UI);
                                break;
                            case Constants.ThreadMode.BACKGROUND:
                                ThreadExecutors.run(new RunEvent(componentEvent, params), ThreadToken.BACKGROUND);
                                break;
                            default:
                                result = runEvent(componentEvent, params);
                                break;
                        }
                        // Queued modes leave result null and never end the loop. For example,
                        // entries [UI, direct returning "", direct returning "ok"] queue the
                        // first, pass over the second and return "ok".
                        if (result != null && !"".equals(result)) return result;
                    } catch (NotFoundComponentException e) {
                        Debugger.i(e.getMessage());
                    }
                }
            }
        }
        // Also returned when no entries exist, or when every handler was queued or gave null or
        // "".
        return "";
    }

    /**
     * 组件消费函数
     */
    public synchronized static void doCustomGroupEvent(String group, Consumer consumer) {
        Flow.just(ComponentHelper.getComponentByGroup(group)).filter(ProxyPool.getInstance().getPredicate()).map(ProxyPool.getInstance().getDefaultComponentFlowMap()).subscribe(consumer);
    }

    /**
     * Runs runEvent on an executor thread; its return value is dropped.
     */
    static final class RunEvent extends ExecRunnable{

        private EventMethodPool.ComponentEvent componentEvent;

        private Object params;

        public RunEvent(EventMethodPool.ComponentEvent componentEvent, Object params){
            this.componentEvent = componentEvent;
            this.params = params;
        }

        @Override
        public void execute() {
            runEvent(componentEvent, params);
        }
    }

    public synchronized static Object runEvent(EventMethodPool.ComponentEvent componentEvent, Object params){
        try {
            BaseComponent baseComponent = ComponentPool.getInstance().getComponentByTitle(componentEvent.getTitle());
            baseComponent.setCurrentEvent(999999);
            if (!ProxyPool.getInstance().getPredicate().apply(baseComponent)){
                return "";
            }
            // A component that is itself a Predicate can veto the call. It is asked with null, so
            // the veto cannot depend on params.
            if(baseComponent instanceof Predicate){
                if(!((Predicate) baseComponent).apply(null)){
                    return "";
                }
            }
            Object object = baseComponent;
            if (baseComponent.getObj() != null){
                object = baseComponent.getObj();
            }
            if(ToolHelper.stringTool().isEmpty(componentEvent.getParamsType())){
                return componentEvent.getMethod().invoke(object);
            } else {
                // With two or more comma-separated types and a Params argument, each named value
                // is read as a string. For example, types "String,String" with names "a,b" give
                // [getString("a"), getString("b")]. A single type, or an argument that is not
                // Params, is passed through as one argument.
                if(componentEvent.getParamsType().split(REGEX).length > 1){
                    List<String> paramsTypeList = Arrays.asList(componentEvent.getParamsType().split(REGEX));
                    List<String> paramsNameList = Arrays.asList(componentEvent.getParamsName().split(REGEX));
                    Object[] paramsArray = new Object[paramsTypeList.size()];
                    if(params instanceof Params) {
                        // The array is sized by types but filled by names, so the two lists need
                        // equal length: extra names throw ArrayIndexOutOfBoundsException, and
                        // missing ones leave null arguments.
                        for (int i = 0; i < paramsNameList.size(); i++) {
                            paramsArray[i] = ((Params) params).getString(paramsNameList.get(i));
                        }
                        return componentEvent.getMethod().invoke(object, paramsArray);
                    } else {
                        return componentEvent.getMethod().invoke(object, params);
                    }
                } else {
                    return componentEvent.getMethod().invoke(object, params);
                }
            }
        } catch (NotFoundComponentException | IllegalAccessException | InvocationTargetException e) {
            Debugger.i(e.getMessage());
        }
        return "";
    }
}
