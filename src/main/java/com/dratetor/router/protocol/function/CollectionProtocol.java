/*
 * Declares reporting calls that each take a CollectInfo: application, event, game behaviour,
 * start, download, patch download, network error and zhifu records. It also declares login
 * completion, getters such as getImei, getMac and gaid, log and image file uploads, environment
 * and debug-log settings, and a callback taking parallel permission and result arrays.
 */
package com.dratetor.router.protocol.function;

import com.dratetor.router.model.ChannelInfo;
import com.dratetor.router.model.CollectInfo;

public interface CollectionProtocol {

    void collectApplication(CollectInfo collectInfo);

    void collectEvent(CollectInfo collectInfo);

    void collectGameBehaviour(CollectInfo collectInfo);

    void collectGameStart(CollectInfo collectInfo);

    void collectGameDownload(CollectInfo collectInfo);

    void collectSdkPatchDownload(CollectInfo collectInfo);

    void reportEventToGam(CollectInfo collectInfo);

    void collectZhifuBehavior(CollectInfo collectInfo);

    void sdkLoginFinish(ChannelInfo channelInfo);

    String getImei();

    void start();

    void activate();

    void networkError(CollectInfo collectInfo);

    void uploadLogFile(String task);

    void uploadImgFile(String taskId, String time);

    void setLocalEnv(String env);

    void setDebugLog(boolean needLog);

    String getMac();

    String getSimCardCourtryCodeAndWorkCode();

    void doGAIDTask();

    String gaid();

    void onRequestPermissionsResult(String[] permissions, int[] grantResults);
}
