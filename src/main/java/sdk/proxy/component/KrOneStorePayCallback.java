/*
 * Turns OneStore payment outcomes into PurchaseInfo objects and reports each one through
 * EventManage.zhifuFinish, passing true only for success.
 */
package sdk.proxy.component;

import com.obbedex.ft_onestore_pay.event.OneStorePayCallBack;
import com.dratetor.router.internal.Debugger;
import com.dratetor.router.internal.EventManage;
import com.dratetor.router.model.PurchaseInfo;
import com.onestore.iap.api.IapEnum;
import com.onestore.iap.api.PurchaseData;

import java.util.Map;

public class KrOneStorePayCallback implements OneStorePayCallBack {

    @Override
    public void onPaySuccess(PurchaseData purchaseData,Map<String,String> extDataMap) {
        // extDataMap is logged and read without a null check, so a null map throws here.
        Debugger.i("onestore pay success,pursedata:"+extDataMap.toString());
        String isSandbox = extDataMap.get("isSandbox");
        PurchaseInfo purchaseInfo = new PurchaseInfo();
        purchaseInfo.setContentId(purchaseData.getProductId());
        purchaseInfo.setContentType(IapEnum.ProductType.IN_APP);
        // The amount is taken as text from "money" and the currency is fixed to KRW. Sandbox is
        // true only when isSandbox is exactly "1".
        purchaseInfo.setMoney(extDataMap.get("money"));
        purchaseInfo.setCurrency("KRW");
        purchaseInfo.setSandbox("1".equals(isSandbox));
        EventManage.getInstance().zhifuFinish(purchaseInfo,true);
    }

    @Override
    public void onPayCancel() {
        Debugger.i("onestore pay cancle");
        // Cancel and error both report a PurchaseInfo with false; only the error case adds the
        // message.
        PurchaseInfo purchaseInfo = new PurchaseInfo();
        EventManage.getInstance().zhifuFinish(purchaseInfo,false);
    }

    @Override
    public void onPayError(String msg) {
        Debugger.i("onestore pay fail,msg:"+msg);
        PurchaseInfo purchaseInfo = new PurchaseInfo();
        purchaseInfo.setMsg(msg);
        EventManage.getInstance().zhifuFinish(purchaseInfo,false);
    }

}
