package sdk.proxy.core;

import android.app.Activity;

/**
 * FCM Token管理：保存刷新得到的Token，进入游戏时由FcmComponent读取
 */
public class FcmManager {

    private static FcmManager instance;

    private Activity activity;
    private String token;

    private FcmManager() {
    }

    public static synchronized FcmManager getInstance() {
        if (instance == null) {
            instance = new FcmManager();
        }
        return instance;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
