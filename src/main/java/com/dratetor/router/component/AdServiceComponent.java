/*
 * Lets subclasses report data to the collection component: update wraps the subclass's
 * componentName() and the given content in a CollectInfo, then hands it to whichever
 * CollectionProtocol the ComponentPool holds.
 */
package com.dratetor.router.component;

import com.dratetor.router.model.CollectInfo;
import com.dratetor.router.pool.ComponentPool;
import com.dratetor.router.protocol.function.CollectionProtocol;
import com.dratetor.router.utils.NotFoundComponentException;

/**
 * 拓展{@link ServiceComponent}，新增{@link #update(String) }方法
 *
 * @see ExtendServiceComponent
 * @see BaseComponent
 */

public abstract class AdServiceComponent extends ExtendServiceComponent {

    /**
     * 上报数据到数据收集组件中
     *
     * @param content 上报内容
     */
    protected void update(String content) {
        // If no CollectionProtocol is registered, the lookup throws, the stack trace is printed
        // and the content is dropped without the caller being told.
        try {
            CollectionProtocol protocol = ComponentPool.getInstance().getComponent(CollectionProtocol.class);
            CollectInfo info = new CollectInfo();
            info.setEm(componentName());
            info.setEp(content);
            protocol.collectEvent(info);
        } catch (NotFoundComponentException e) {
            e.printStackTrace();
        }
    }

    protected abstract String componentName();

}
