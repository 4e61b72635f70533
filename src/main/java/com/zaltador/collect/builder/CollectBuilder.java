package com.zaltador.collect.builder;

import com.zaltador.collect.utils.Utils;

/**
 * 采集开关配置：build() 时按服务端配置设置各采集开关
 */
public class CollectBuilder {

    public static class Builder {
        private String appId;
        private String mainXlogSwitch;
        private String behaviourSwitchForInitApi;
        private String sdkBehaviourSwitch;
        private String gameBehaviourCollect;
        private String gameStartCollect;
        private String gameDownloadCollect;
        private String sdkPatchDownloadCollect;
        private String uploadImageAndLogFile;
        private String xlogCreateTaskRule;

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder mainXlogSwitch(String mainXlogSwitch) {
            this.mainXlogSwitch = mainXlogSwitch;
            return this;
        }

        public Builder behaviourSwitchForInitApi(String behaviourSwitchForInitApi) {
            this.behaviourSwitchForInitApi = behaviourSwitchForInitApi;
            return this;
        }

        public Builder sdkBehaviourSwitch(String sdkBehaviourSwitch) {
            this.sdkBehaviourSwitch = sdkBehaviourSwitch;
            return this;
        }

        public Builder gameBehaviourCollect(String gameBehaviourCollect) {
            this.gameBehaviourCollect = gameBehaviourCollect;
            return this;
        }

        public Builder gameStartCollect(String gameStartCollect) {
            this.gameStartCollect = gameStartCollect;
            return this;
        }

        public Builder gameDownloadCollect(String gameDownloadCollect) {
            this.gameDownloadCollect = gameDownloadCollect;
            return this;
        }

        public Builder sdkPatchDownloadCollect(String sdkPatchDownloadCollect) {
            this.sdkPatchDownloadCollect = sdkPatchDownloadCollect;
            return this;
        }

        public Builder uploadImageAndLogFile(String uploadImageAndLogFile) {
            this.uploadImageAndLogFile = uploadImageAndLogFile;
            return this;
        }

        public Builder xlogCreateTaskRule(String xlogCreateTaskRule) {
            this.xlogCreateTaskRule = xlogCreateTaskRule;
            return this;
        }

        /**
         * 总开关、初始化接口开关在前，sdk行为开关依赖它们
         */
        public CollectBuilder build() {
            Utils.isOpenMainXlogSwitch(mainXlogSwitch);
            Utils.isOpenBehaviourSwitchForInitApi(behaviourSwitchForInitApi);
            Utils.isOpenSdkBehaviourSwitch(sdkBehaviourSwitch, appId);
            Utils.isOpenBehaviourCollect(gameBehaviourCollect, appId);
            Utils.isCloseGameStartCollect(gameStartCollect, appId);
            Utils.isCloseGameDownloadCollect(gameDownloadCollect, appId);
            Utils.isOpenSdkPatchDownloadCollect(sdkPatchDownloadCollect, appId);
            Utils.isOpenUploadImageAndLogFile(uploadImageAndLogFile, appId);
            Utils.getXlogCreateTaskRule(xlogCreateTaskRule);
            return new CollectBuilder();
        }
    }
}
