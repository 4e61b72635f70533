/*
 * Turns billing callbacks into PurchaseInfo reports for EventManage.zhifuFinish, passing true only
 * on success. Cancel and error both report false, and an error also carries its message.
 */
package sdk.proxy.component;

import com.obbedex.google.utils.google.GooglePayCallBack;
import com.google.pay.utils.google.Purchase;
import com.dratetor.router.internal.Debugger;
import com.dratetor.router.internal.EventManage;
import com.dratetor.router.model.PurchaseInfo;

import java.util.Map;

public class GoogleZhifuCallback implements GooglePayCallBack {

    @Override
    public void onPaySuccess(Purchase purchase, Map<String, String> stringMap) {
        Debugger.d("GooglePayCallBack", "onPaySuccess:" + stringMap);
        // Without the extras map nothing is reported at all, not even a failure.
        if (stringMap == null) {
            return;
        }
        String price = stringMap.get("money");
        String isSandBox = stringMap.get("isSandbox");
        PurchaseInfo info = new PurchaseInfo();
        info.setMoney(price);
        info.setContentType(purchase.getItemType());
        info.setContentId(purchase.getSku());
        // Currency is fixed rather than read from the purchase. The amount comes from the "money"
        // extra, and sandbox is true only when "isSandbox" is "1".
        info.setCurrency("KRW");
        info.setSandbox("1".equals(isSandBox));
        EventManage.getInstance().zhifuFinish(info, true);
    }

    @Override
    public void onPayCancel() {
        Debugger.d("GooglePayCallBack", "onPayCancel");
        PurchaseInfo info = new PurchaseInfo();
        EventManage.getInstance().zhifuFinish(info, false);
    }

    @Override
    public void onPayError(String message) {
        Debugger.d("GooglePayCallBack", "onPayError:" + message);
        PurchaseInfo info = new PurchaseInfo();
        info.setMsg(message);
        EventManage.getInstance().zhifuFinish(info, false);
    }
}
