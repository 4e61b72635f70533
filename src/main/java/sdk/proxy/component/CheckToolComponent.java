package sdk.proxy.component;

import android.content.pm.ApplicationInfo;

import com.dratetor.router.component.ServiceComponent;

import java.io.File;

import sdk.proxy.protocol.CheckToolProtocol;

/**
 * root、debug、xposed 检测工具组件
 */
public class CheckToolComponent extends ServiceComponent implements CheckToolProtocol {

    private static final String[] SU_PATHS = {"/system/bin/su", "/system/xbin/su", "/sbin/su",
            "/system/sd/xbin/su", "/data/local/xbin/su", "/data/local/bin/su", "/data/local/su"};

    @Override
    public boolean checkIsRoot() {
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean checkIsDebug() {
        return (getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    @Override
    public boolean checkIsXposedExist() {
        try {
            Class.forName("de.robv.android.xposed.XposedBridge");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
