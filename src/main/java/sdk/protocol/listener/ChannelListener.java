/*
 * Callbacks that report login and recharge outcomes, each with a success flag, plus logout.
 */
package sdk.protocol.listener;

import sdk.protocol.model.AccountInfo;
import sdk.protocol.model.PurchaseInfo;

public interface ChannelListener {

    void login(AccountInfo accountInfo, boolean success);

    void logout();

    void recharge(PurchaseInfo purchaseInfo, boolean success);
}
