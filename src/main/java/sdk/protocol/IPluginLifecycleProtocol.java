package sdk.protocol;

import com.dratetor.router.utils.Params;

import java.util.Map;

import sdk.protocol.listener.InterceptEventListener;
import sdk.protocol.model.AccountInfo;
import sdk.protocol.model.PurchaseInfo;

/**
 * 插件的业务生命周期
 */
public interface IPluginLifecycleProtocol {

    void init(Params params);

    void intercept(String eventName, Params params, InterceptEventListener listener);

    void rechargeParams(Map<String, String> params);

    void beforeLoginRequest();

    void afterLoginRequest();

    void beforeRechargeRequest();

    void afterRechargeRequest();

    void sdkAccountRegister(AccountInfo accountInfo);

    void sdkLoginFinish(AccountInfo accountInfo);

    void sdkLoginFinish();

    void sdkLogoutFinish();

    void rechargeFinish(PurchaseInfo purchaseInfo);

    void enterGame();

    void createRole();

    void levelChange();
}
