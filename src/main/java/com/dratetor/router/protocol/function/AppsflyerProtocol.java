/*
 * Declares event-tracking calls for user updates, custom events, login, levels, registration and
 * purchases, plus an uninstall token setter and getUnigueId.
 */
package com.dratetor.router.protocol.function;

public interface AppsflyerProtocol {

    void trackUpdate(String userId);

    void trackSelfDefine(String eventName);

    void trackLoginEvent();

    void trackLevelEvent(String level);

    void trackCompleteRegistration();

    void trackPurchaseEvent(String currency, Object value, Object orderId, Object params);

    void trackUpdateServerUninstallToken(String deviceToken);

    String getUnigueId();

}
