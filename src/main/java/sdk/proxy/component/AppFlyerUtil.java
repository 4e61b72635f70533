package sdk.proxy.component;

import android.content.Context;
import android.content.SharedPreferences;

public enum AppFlyerUtil {
    INSTANCE;

    private final String SDK_INSTALL = "af_sdk_installs";

    /**
     * 安装后首次启动时返回true，之后返回false
     *
     * @param context 上下文
     */
    public boolean isSdkInstall(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        if (preferences.getBoolean(SDK_INSTALL, false)) {
            return false;
        }
        preferences.edit().putBoolean(SDK_INSTALL, true).commit();
        return true;
    }
}
