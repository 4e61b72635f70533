package sdk.proxy.core;

import android.content.Intent;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.bravivia.push.util.PushLog;

/**
 * 获取Token服务
 */
public class MyInstanceIDListenerService extends FirebaseInstanceIdService {

    /**
     * Called when the InstanceID token is generated or updated.
     */
    @Override
    public void onTokenRefresh() {
        // Failures while fetching the token are logged only, so a failed refresh neither stores
        // nor broadcasts a token.
        super.onTokenRefresh();

        try{
            // Get updated InstanceID token.
            String refreshedToken = FirebaseInstanceId.getInstance().getToken();
            PushLog.i("Firebase Refreshed token: " + refreshedToken);
            sendRegistrationToServer(refreshedToken);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Stores the token and broadcasts it to the rest of the app.
     *
     * @param token The new token.
     */
    private void sendRegistrationToServer(String token) {
        // Null or empty tokens are neither stored nor broadcast.
        if (token != null && !token.isEmpty()) {
            FcmManager.getInstance().setToken(token);
            // The token is passed to FcmManager before the broadcast. Listeners must match the
            // action "com.send.fcm.token" and the extra "refreshedToken".
            Intent intent = new Intent("com.send.fcm.token");
            intent.putExtra("refreshedToken", token);
            sendBroadcast(intent);
        } else {
            PushLog.i("Firebase token is null");
        }
    }
}
