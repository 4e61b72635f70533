package sdk.protocol;

import com.alibaba.fastjson.JSONObject;
import com.dratetor.router.utils.Params;

import java.util.Map;

import sdk.protocol.listener.CheckVersionListener;
import sdk.protocol.listener.InterceptEventListener;
import sdk.protocol.listener.SplashListener;
import sdk.protocol.model.RechargeInfo;

/**
 * 渠道插件
 */
public interface IChannelProtocol {

    void closeSplash();

    void startSplash(SplashListener listener);

    boolean isNeedReLogin();

    void exitGame();

    String getImei(ICollectProtocol collectProtocol);

    String adCode();

    String omCode(ICollectProtocol collectProtocol);

    boolean isSelfUpdate();

    void getUpdateDownloadUrl(CheckVersionListener listener);

    void interceptEvent(String eventName, String params, InterceptEventListener listener);

    boolean isInit();

    void setInit(boolean init);

    void useSdkExit();

    String ext();

    void setExtend(Params params);

    String ext(RechargeInfo rechargeInfo);

    void login();

    void logout();

    void recharge(RechargeInfo rechargeInfo);

    void recharge();

    void initSuccessParams(JSONObject params);

    void loginRequestParams(Map<String, String> params);

    void loginSuccessParams(JSONObject params);

    void rechargeRequestParams(Map<String, String> params);

    boolean requestCreateOrder();

    void statistic(Params params);
}
