/*
 * Routes numeric events from the account SDK into the proxy layer. Login, account switch,
 * registration, init completion, logout and exit each map to a call on EventManage,
 * CollectionHelper or ChannelHelper. Codes 1, 2, 6 and 45, and any code not listed, do nothing
 * beyond the log line. Login data is read from the SDK's current passport when the event arrives.
 */
package sdk.proxy.component;

import android.app.Activity;

import com.jalvivel.foundation.bean.AppInfoData;
import com.jalvivel.foundation.event.SdkListenter;
import com.jalvivel.foundation.tools.BaseSdkTools;
import com.obbedex.ft_onestore_pay.app.OneStorePayHelper;
import com.obbedex.google.app.GoogleHelpSDK;
import com.dratetor.proxy.utils.ApplicationUtil;
import com.dratetor.router.helper.ChannelHelper;
import com.dratetor.router.helper.CollectionHelper;
import com.dratetor.router.internal.Debugger;
import com.dratetor.router.internal.EventManage;
import com.dratetor.router.model.ChannelInfo;
import com.dratetor.router.pool.ProxyPool;
import com.dratetor.router.utils.Params;
import com.onestore.iap.api.IapEnum;

public class HwySdkListener implements SdkListenter {
	/**
	 * Reused by every login event, so each login overwrites this one object's fields instead of
	 * building a new one.
	 */
	private ChannelInfo loginInfo = new ChannelInfo();
	@Override
	public void onBJMGFEvent(int eventId, String eventValue) {
		Debugger.i("event throw,eventId="+eventId+",eventValue="+eventValue);
		switch (eventId){
			case 1:
			case 2:
			case 6:
				break;

			// Account change builds a fresh ChannelInfo from the current passport, with eventValue
			// as the login type, and reports it as a finished login.
			case 42:
				Debugger.i("BJMEngine", "try change succes," + eventValue);
				ChannelInfo info = new ChannelInfo();
				info.setUid(BaseSdkTools.getInstance().getCurrentPassPort().getUid());
				info.setLoginType(eventValue);
				info.setPp(BaseSdkTools.getInstance().getCurrentPassPort().getPp());
				CollectionHelper.sdkLoginFinish(info);
				break;

			case 7:
				EventManage.getInstance().login(new ChannelInfo());
				break;
			case 45:
				break;
			case 15:
				// 初始化成功
				Debugger.i("app init success");
				// Pending purchases are checked again before init is reported. A channel name
				// containing "google" queries unfinished orders through GoogleHelpSDK, and any
				// other channel loads in-app purchases through OneStorePayHelper.
				if(AppInfoData.getChannel().indexOf("google") > -1){
				  GoogleHelpSDK.getInstance().queryUnCompleteOrder();
        }else{//onestore
          OneStorePayHelper.getInstance().loadPurchase(IapEnum.ProductType.IN_APP);
        }
				EventManage.getInstance().initFinish(new Params(), true);
				break;

			case 3:
				// 设置当前登陆信息
				String token = BaseSdkTools.getInstance().getCurrentPassPort().getToken();
				// The passport is blanked and the token also serves as the password before the
				// proxy's own login runs.
				loginInfo.setPassport("");
				loginInfo.setPassword(token);
				loginInfo.setUid(BaseSdkTools.getInstance().getCurrentPassPort().getUid());
				loginInfo.setToken(token);
				loginInfo.setLoginType(eventValue);
				loginInfo.setLoginTypeName(BaseSdkTools.getInstance()
						.getCurrentPassportType(ProxyPool.getInstance().getContext()));
				// 走我们的登陆
				EventManage.getInstance().login(loginInfo);
				break;
			case 4:
				// 执行渠道登出接口
				EventManage.getInstance().logout();
				break;
			case 8:
			case 21:
				// 执行渠道登出接口
				EventManage.getInstance().logout();
				break;
			case 10:
				Debugger.i("register success");
				ChannelInfo info0 = new ChannelInfo();
				info0.setLoginType(eventValue);
				ChannelHelper.getInstance().sdkAccountRegister(info0);
				break;

			case 5:
				// Needs the pooled context to be an Activity, because the cast throws otherwise.
				Activity context = (Activity) ProxyPool.getInstance().getContext();
				ApplicationUtil.exitGame(context);
				break;
		}
	}

}
