/*
 * Lazily created singleton that implements EventManageProtocol by forwarding each event to the
 * component the ComponentPool returns for that protocol. Every method asks the pool again on each
 * call, so no target reference is held here. If the pool throws NotFoundComponentException, the
 * event is dropped after an info log. Because all methods return void, the caller sees no failure.
 */
package com.dratetor.router.internal;

import com.dratetor.router.listener.RequestListener;
import com.dratetor.router.model.AuthStatus;
import com.dratetor.router.model.ChannelInfo;
import com.dratetor.router.model.PurchaseInfo;
import com.dratetor.router.pool.ComponentPool;
import com.dratetor.router.protocol.lifecycle.EventManageProtocol;
import com.dratetor.router.utils.NotFoundComponentException;
import com.dratetor.router.utils.Params;

import java.util.Map;

public class EventManage implements EventManageProtocol {
    /**
     * volatile is required for the double-checked locking in getInstance. It stops another thread
     * from seeing a reference to a partly constructed instance.
     */
    private static volatile EventManage instance;
    /**
     * The pool is resolved once, when the singleton is constructed; each call below still asks it
     * for the current protocol component.
     */
    private ComponentPool pool = ComponentPool.getInstance();

    public static EventManage getInstance() {
        // The first check avoids taking the lock after creation. The second, under the class lock,
        // keeps two racing threads from each building an instance.
        if (instance == null) {
            synchronized (EventManage.class) {
                if (instance == null) {
                    instance = new EventManage();
                }
            }
        }
        return instance;
    }

    @Override
    public void initFinish(Params params, boolean isSuccess) {
        try {
            pool.getComponent(EventManageProtocol.class).initFinish(params, isSuccess);
        } catch (NotFoundComponentException e) {
            // The extra string is passed as a format argument. DefaultLogger only substitutes it
            // if the pool's message contains a specifier such as %s; otherwise String.format
            // ignores it.
            Debugger.i(e.getMsg(),"EventManageComponent");
        }
    }

    @Override
    public void login(ChannelInfo params) {
        try {
            pool.getComponent(EventManageProtocol.class).login(params);
        } catch (NotFoundComponentException e) {
            Debugger.i(e.getMsg(),"EventManageComponent");
        }
    }

    @Override
    public void logout() {
        try {
            pool.getComponent(EventManageProtocol.class).logout();
        } catch (NotFoundComponentException e) {
            Debugger.i(e.getMsg(),"EventManageComponent");
        }
    }

    @Override
    public void zhifuFinish(PurchaseInfo params, boolean isSuccess) {
        try {
            pool.getComponent(EventManageProtocol.class).zhifuFinish(params, isSuccess);
        } catch (NotFoundComponentException e) {
            Debugger.i(e.getMsg(),"EventManageComponent");
        }
    }

    @Override
    public void exitGame() {
        try {
            pool.getComponent(EventManageProtocol.class).exitGame();
        } catch (NotFoundComponentException e) {
            Debugger.i(e.getMsg(),"EventManageComponent");
        }
    }

    @Override
    public void certAuth(AuthStatus status) {
        try {
            pool.getComponent(EventManageProtocol.class).certAuth(status);
        } catch (NotFoundComponentException e) {
            Debugger.i(e.getMsg(),"EventManageComponent");
        }
    }

    @Override
    public void loginRequest(Map<String, String> params, RequestListener requestListener) {
        try {
            // The listener is handed to the component unchanged. When no component is found,
            // nothing here calls it, so the caller gets no response at all.
            pool.getComponent(EventManageProtocol.class).loginRequest(params, requestListener);
        } catch (NotFoundComponentException e) {
            Debugger.i(e.getMsg(),"EventManageComponent");
        }
    }

    @Override
    public void zhifuRequest(Map<String, String> params, RequestListener requestListener) {
        try {
            pool.getComponent(EventManageProtocol.class).zhifuRequest(params, requestListener);
        } catch (NotFoundComponentException e) {
            Debugger.i(e.getMsg(),"EventManageComponent");
        }
    }

    @Override
    public void registerPush(String regstoken) {
        try {
            // The token is forwarded unchanged. If the component is missing, the token is lost,
            // since nothing here keeps it for a later call.
            pool.getComponent(EventManageProtocol.class).registerPush(regstoken);
        } catch (NotFoundComponentException e) {
            Debugger.i(e.getMsg(),"EventManageComponent");
        }
    }

    @Override
    public void roleInfoRequest(String params, RequestListener requestListener) {
        try {
            // Like the other requests, the listener only hears back if the pool yields a component
            // that calls it.
            pool.getComponent(EventManageProtocol.class).roleInfoRequest(params, requestListener);
        } catch (NotFoundComponentException e) {
            Debugger.i(e.getMsg(),"EventManageComponent");
        }
    }
}
