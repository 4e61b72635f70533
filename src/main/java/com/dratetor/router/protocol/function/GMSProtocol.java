/*
 * Declares a transaction call taking PurchaseInfo and a registration call taking AccountInfo.
 */
package com.dratetor.router.protocol.function;

import com.dratetor.router.model.AccountInfo;
import com.dratetor.router.model.PurchaseInfo;

public interface GMSProtocol {

    void doGmsTransaction(PurchaseInfo purchaseInfo);

    void doGmsRegister(AccountInfo accountInfo);

}
