/*
 * Declares calls for registration, login, purchase with product id, price and currency, level,
 * custom events and parameters, an ad id setting, and disabling ad optimization.
 */
package com.dratetor.router.protocol.function;

public interface PartyProtocol {

    void doPartyRegister(String accountType);

    void doPartyLogin(String accountType);

    void doPartyBuy(String prodId, String price, String currency);

    void doPartyLevel(String level);

    void doPartySetGooglePlayAdId(String coppa, boolean lat);

    void doPartyCustomEvent(String eventName, String eventValue);

    void doPartyCustomParam(String key, String value);

    void doPartyDisableAdOptimize();

}
