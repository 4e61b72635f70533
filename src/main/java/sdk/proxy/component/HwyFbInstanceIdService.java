/*
 * Refreshes the push token and hands it to the attribution SDK. When the messaging service reports
 * a new token, onTokenRefresh calls useFireBase, which reads the current token, logs it and
 * registers it for uninstall tracking.
 */
package sdk.proxy.component;

import com.appsflyer.AppsFlyerLib;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.dratetor.router.internal.Debugger;

/**
 * Firebase token刷新Service
 */
public class HwyFbInstanceIdService extends FirebaseInstanceIdService {

  @Override
  public void onTokenRefresh() {
    super.onTokenRefresh();
    useFireBase();
  }

  public void useFireBase() {
    // Get token
    FirebaseInstanceId instance = FirebaseInstanceId.getInstance();
    if (instance != null) {
      String token = instance.getToken();
      Debugger.i("refresh token|" + token);
      // Pass the token to AppsFlyer for uninstall tracking
      AppsFlyerLib.getInstance().updateServerUninstallToken(getApplicationContext(), token);
    }
  }
}
