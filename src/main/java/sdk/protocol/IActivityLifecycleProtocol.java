package sdk.protocol;

import android.app.Activity;

import com.dratetor.router.protocol.lifecycle.ActivityLifecycleProtocol;

/**
 * 插件的 Activity 生命周期（与组件的 ActivityLifecycleProtocol 相同，另有不带参数的 onCreate）
 */
public interface IActivityLifecycleProtocol extends ActivityLifecycleProtocol {

    void onCreate(Activity activity);
}
