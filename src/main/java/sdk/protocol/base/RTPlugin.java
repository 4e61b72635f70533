/*
 * Base for every plugin: it stores the shared RTGlobal and forwards the game, project, recharge,
 * context, activity and application lookups to it. Every application, activity and SDK-flow
 * callback is an empty default, so subclasses override only the hooks they need while the host can
 * call all of them on any plugin. The default intercept continues the event with empty Params. The
 * accessors return whatever RTGlobal holds at call time, so they reflect later setContext or
 * setActivity calls.
 */
package sdk.protocol.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import java.util.Map;

import sdk.protocol.IActivityLifecycleProtocol;
import sdk.protocol.IApplicationLifecycleProtocol;
import sdk.protocol.IPluginLifecycleProtocol;
import sdk.protocol.listener.InterceptEventListener;
import sdk.protocol.model.AccountInfo;
import sdk.protocol.model.GameInfo;
import com.dratetor.router.utils.Params;
import sdk.protocol.model.ProjectInfo;
import sdk.protocol.model.PurchaseInfo;
import sdk.protocol.model.RechargeInfo;

/**
 * Base class for all plugins.
 */

public class RTPlugin extends RTBasePlugin implements IApplicationLifecycleProtocol, IActivityLifecycleProtocol, IPluginLifecycleProtocol {

    /**
     * Reference of global data.
     */
    protected RTGlobal mGlobal;


    public RTPlugin() {

        // The superclass constructor runs first, while mGlobal is still null, so code reached from
        // it cannot use the accessors in this class.
        super();

        mGlobal = RTGlobal.getInstance();
    }

    @Override
    public void intercept(String eventName, Params params, InterceptEventListener listener) {
        // Calls keepOn at once with empty Params, so the listener must be non-null.
        listener.keepOn(new Params());
    }

    /**
     * Get global game information.
     */
    public GameInfo gameInfo() {
        return mGlobal.getGameInfo();
    }

    /**
     * Get current project information.
     */
    public ProjectInfo projectInfo() {
        return mGlobal.getProjectInfo();
    }


    /**
     * Get current recharge information.
     */
    public RechargeInfo rechargeInfo() {
        return mGlobal.getRechargeInfo();
    }

    public Context getContext() {
        // Delegates to RTGlobal.getContext, which falls back to the application's base context
        // when no context has been set.
        return mGlobal.getContext();
    }

    public Activity getActivity() {
        // Returns null until the host has set an activity in RTGlobal.
        return mGlobal.getActivity();
    }

    public Application getApplication() {
        return mGlobal.getApplication();
    }

    /**
     * The application-level hooks from here on are empty defaults for subclasses to override.
     */
    @Override
    public void attachBaseContext(Context base) {
    }

    @Override
    public void onTerminate() {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

    }

    @Override
    public void onApplicationConfigurationChanged(Configuration newConfig) {

    }

    @Override
    public void onLowMemory() {

    }

    @Override
    public void onTrimMemory(int level) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }

    @Override
    public void initApplication(Params params) {

    }

    /**
     * Both onCreate overloads are empty, so a subclass must override the one the host actually
     * calls.
     */
    @Override
    public void onCreate(Activity activity, Params pluginParams) {

    }

    @Override
    public void onCreate(Activity activity) {

    }

    @Override
    public void init(Params pluginParams) {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onRestart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onBackPressed() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }



    /**
     * The hooks around login and recharge requests and their results are all empty here.
     */
    @Override
    public void rechargeParams(Map<String, String> varParams) {

    }

    @Override
    public void beforeLoginRequest() {

    }

    @Override
    public void afterLoginRequest() {

    }

    @Override
    public void beforeRechargeRequest() {

    }

    @Override
    public void afterRechargeRequest() {

    }

    @Override
    public void sdkAccountRegister(AccountInfo accountInfo) {

    }

    @Override
    public void sdkLoginFinish(AccountInfo accountInfo) {

    }

    @Override
    public void sdkLoginFinish() {

    }

    @Override
    public void sdkLogoutFinish() {

    }

    @Override
    public void rechargeFinish(PurchaseInfo purchaseInfo) {

    }

    /**
     * The statistics hooks for entering the game, creating a role and changing level do nothing by
     * default.
     */
    @Override
    public void enterGame() {


    }

    @Override
    public void createRole() {


    }

    @Override
    public void levelChange() {

    }
}
