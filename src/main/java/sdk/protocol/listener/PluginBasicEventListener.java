/*
 * Callbacks a plugin uses to report to its host: login, recharge, init and logout outcomes, game
 * exit, push registration for a user id, and three certification results. The three request
 * methods take their input together with a RequestListener, which receives the string result.
 */
package sdk.protocol.listener;

import java.util.Map;

import sdk.protocol.model.AccountInfo;
import sdk.protocol.model.PurchaseInfo;

public interface PluginBasicEventListener {

    void loginSuccess(AccountInfo accountInfo);

    void loginFail(String message);

    void rechargeSuccess(PurchaseInfo purchaseInfo);

    void rechargeFail(PurchaseInfo purchaseInfo);

    void exitGame();

    void initSuccess();

    void initError(String message);

    void logout();

    void roleInfoRequest(String jsonData, RequestListener requestListener);

    void loginRequest(Map<String, String> params, RequestListener requestListener);

    void registerPush(String uId);

    void payRequest(Map<String, String> params, RequestListener requestListener);

    void onCertSuccessNonage();

    void onCertSuccessYoung();

    void onCertSuccessAdult();
}
