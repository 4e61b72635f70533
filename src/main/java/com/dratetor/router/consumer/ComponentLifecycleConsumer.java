/*
 * Wraps game-side component events (init, SDK login finished, enter game, level change and create
 * role) as consumers of ServiceComponent. Init is the only one with a side effect beyond the call:
 * it loads the caller's map into the component's stored Params, calls init with that same object,
 * and then marks non-channel components as initialized. EnterGame, LevelChange and CreateRole
 * replace a null Params with an empty one, so those component methods never receive null. The
 * codes used are 200, 201, 205, 206 and 207. Every accept catches Exception, reports it and shows
 * an error toast.
 */
package com.dratetor.router.consumer;

import com.dratetor.event.function.consumer.Consumer;
import com.dratetor.router.component.ChannelServiceComponent;
import com.dratetor.router.component.ServiceComponent;
import com.dratetor.router.core.Util;
import com.dratetor.router.model.ChannelInfo;
import com.dratetor.router.utils.Params;

import java.util.Map;

public class ComponentLifecycleConsumer {
    /**
     * 初始化
     * @param mapParams
     * @return
     */
    public Init newInit(Map<String, Object> mapParams) {
        return new Init(mapParams);
    }

    public class Init implements Consumer<ServiceComponent> {
        /**
         * Applied only when accept runs, not when the consumer is created.
         */
        private Map<String, Object> mapParams;

        public Init(Map<String, Object> map) {
            this.mapParams = map;
        }

        @Override
        public void accept(ServiceComponent serviceComponent) {
            try {
                ((Params)serviceComponent.getParams("component.params")).setParams(mapParams);
                serviceComponent.setCurrentEvent(200);
                serviceComponent.init((Params)serviceComponent.getParams("component.params"));
                // setInit(true) runs only for components that are not ChannelServiceComponent, and
                // only after init returns without throwing.
                if (!(serviceComponent instanceof ChannelServiceComponent)) {
                    serviceComponent.setInit(true);
                }
            } catch (Exception e) {
                Util.sendErrorMessageWithNkt(e);
                Util.toastError();
            }
        }
    }

    /**
     * 获取登录信息
     * @param info
     * @return
     */
    public SdkLoginFinish newSdkLoginFinish(ChannelInfo info) {
        return new SdkLoginFinish(info);
    }

    public class SdkLoginFinish implements Consumer<ServiceComponent> {
        /**
         * Passed to sdkLoginFinish with no null default, unlike the Params-based events below.
         */
        private ChannelInfo info;

        public SdkLoginFinish(ChannelInfo info) {
            this.info = info;
        }

        @Override
        public void accept(ServiceComponent channelServiceComponent) {
            try {
                channelServiceComponent.setCurrentEvent(201);
                channelServiceComponent.sdkLoginFinish(info);
            } catch (Exception e) {
                Util.sendErrorMessageWithNkt(e);
                Util.toastError();
            }
        }
    }

    /**
     * 进入游戏
     * @param params
     * @return
     */
    public EnterGame newEnterGame(Params params) {
        return new EnterGame(params);
    }

    public class EnterGame implements Consumer<ServiceComponent> {
        private Params params;

        public EnterGame(Params params) {
            this.params = params;
        }

        @Override
        public void accept(ServiceComponent serviceComponent) {
            try {
                serviceComponent.setCurrentEvent(205);
                // A null params becomes a fresh empty Params; for example, newEnterGame(null)
                // leads to enterGame(new Params()).
                serviceComponent.enterGame(params == null ? new Params() : params);
            } catch (Exception e) {
                Util.sendErrorMessageWithNkt(e);
                Util.toastError();
            }
        }
    }

    /**
     * 等级变化
     * @param params
     * @return
     */
    public LevelChange newLevelChange(Params params) {
        return new LevelChange(params);
    }

    public class LevelChange implements Consumer<ServiceComponent> {
        private Params params;

        public LevelChange(Params params) {
            this.params = params;
        }

        @Override
        public void accept(ServiceComponent serviceComponent) {
            try {
                serviceComponent.setCurrentEvent(206);
                // Same null handling as EnterGame, with code 206.
                serviceComponent.levelChange(params == null ? new Params() : params);
            } catch (Exception e) {
                Util.sendErrorMessageWithNkt(e);
                Util.toastError();
            }
        }
    }

    /**
     * 创建角色
     * @param params
     * @return
     */
    public CreateRole newCreateRole(Params params) {
        return new CreateRole(params);
    }

    public class CreateRole implements Consumer<ServiceComponent> {
        private Params params;

        public CreateRole(Params params) {
            this.params = params;
        }

        @Override
        public void accept(ServiceComponent serviceComponent) {
            try {
                serviceComponent.setCurrentEvent(207);
                // Same null handling again, with code 207; codes 202 to 204 are not used in this
                // class.
                serviceComponent.createRole(params == null ? new Params() : params);
            } catch (Exception e) {
                Util.sendErrorMessageWithNkt(e);
                Util.toastError();
            }
        }
    }
}
