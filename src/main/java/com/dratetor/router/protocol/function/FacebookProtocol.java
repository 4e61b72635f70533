/*
 * Declares registration, level and recharge calls; recharge accepts either a currency code string
 * or a java.util.Currency.
 */
package com.dratetor.router.protocol.function;

import java.util.Currency;

public interface FacebookProtocol {

    void fbColAccountRegister(String method);

    void fbColRecharge(String value, String currencyCode);

    void fbColRecharge(String value, Currency currency);

    void fbColLevel(String level);

}
