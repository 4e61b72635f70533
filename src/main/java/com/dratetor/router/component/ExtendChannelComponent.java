/*
 * Extends the base channel component so that each lifecycle and channel callback, after running
 * the parent's version, emits a numeric code into a BehaviorFlow. Codes 0 to 5 come from
 * application callbacks, 100 to 111 from activity callbacks, 200, 201 and 205 to 207 from SDK flow
 * steps, and 300 to 303 from login, logout, payment and exit. Subclasses attach actions to a code
 * through bindLifecyleEvent and use the tool accessors, each of which returns the matching
 * ToolHelper tool. The MAC address is read from the app tool instead of the collection component.
 */
package com.dratetor.router.component;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import com.dratetor.event.function.Predicate;
import com.dratetor.router.event.BehaviorFlow;
import com.dratetor.router.event.function.Action;
import com.dratetor.router.helper.ToolHelper;
import com.dratetor.router.model.ChannelInfo;
import com.dratetor.router.model.ZhifuInfo;
import com.dratetor.router.utils.Params;

import sdk.proxy.protocol.AppToolProtocol;
import sdk.proxy.protocol.CheckToolProtocol;
import sdk.proxy.protocol.DiskToolProtocol;
import sdk.proxy.protocol.DownloadToolProtocol;
import sdk.proxy.protocol.FileToolProtocol;
import sdk.proxy.protocol.GameProxyToolProtocol;
import sdk.proxy.protocol.IoToolProtocol;
import sdk.proxy.protocol.MediaToolProtocol;
import sdk.proxy.protocol.ProjectToolProtocol;
import sdk.proxy.protocol.ReflectToolProtocol;
import sdk.proxy.protocol.SPToolProtocol;
import sdk.proxy.protocol.ScreenToolProtocol;
import sdk.proxy.protocol.StringToolProtocol;
import sdk.proxy.protocol.TimeToolProtocol;

public class ExtendChannelComponent extends ChannelServiceComponent {
    /**
     * Each instance has its own flow, so actions bound on one component never receive codes
     * emitted by another.
     */
    protected BehaviorFlow behaviorFlow = BehaviorFlow.createDefault("");

    /**
     * The code 100 is emitted only after the parent's onCreate returns, and not at all if the
     * parent throws; every override below follows the same order.
     */
    @Override
    public void onCreate(Activity activity, Params params) {
        super.onCreate(activity, params);
        behaviorFlow.onNext(100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        behaviorFlow.onNext(101);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        behaviorFlow.onNext(102);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        behaviorFlow.onNext(103);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        behaviorFlow.onNext(104);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        behaviorFlow.onNext(105);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        behaviorFlow.onNext(106);
    }

    @Override
    public void onPause() {
        super.onPause();
        behaviorFlow.onNext(107);
    }

    @Override
    public void onStart() {
        super.onStart();
        behaviorFlow.onNext(108);
    }

    @Override
    public void onStop() {
        super.onStop();
        behaviorFlow.onNext(109);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        behaviorFlow.onNext(110);
    }

    @Override
    public void onResume() {
        super.onResume();
        behaviorFlow.onNext(111);
    }

    /**
     * Application-level codes run from 0 for initApplication up to 5 for onTrimMemory; only the
     * code is emitted, not the trim level or the other arguments.
     */
    @Override
    public void initApplication(Params params) {
        super.initApplication(params);
        behaviorFlow.onNext(0);
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        behaviorFlow.onNext(1);
    }

    @Override
    public void onApplicationConfigurationChanged(Configuration newConfig) {
        super.onApplicationConfigurationChanged(newConfig);
        behaviorFlow.onNext(2);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        behaviorFlow.onNext(3);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        behaviorFlow.onNext(4);
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        behaviorFlow.onNext(5);
    }

    /**
     * The SDK step codes leave out 202 to 204; only 200, 201 and 205 to 207 are emitted in this
     * class.
     */
    @Override
    public void init(Params params) {
        super.init(params);
        behaviorFlow.onNext(200);
    }

    @Override
    public void sdkLoginFinish(ChannelInfo info) {
        super.sdkLoginFinish(info);
        behaviorFlow.onNext(201);
    }

    @Override
    public void enterGame(Params params) {
        super.enterGame(params);
        behaviorFlow.onNext(205);
    }

    @Override
    public void levelChange(Params params) {
        super.levelChange(params);
        behaviorFlow.onNext(206);
    }

    @Override
    public void createRole(Params params) {
        super.createRole(params);
        behaviorFlow.onNext(207);
    }

    /**
     * Only the no-argument login emits 300; login(Params) is inherited unchanged and emits
     * nothing.
     */
    @Override
    public void login() {
        super.login();
        behaviorFlow.onNext(300);
    }

    @Override
    public void logout() {
        super.logout();
        behaviorFlow.onNext(301);
    }

    @Override
    public void zhifu(ZhifuInfo zhifuInfo) {
        super.zhifu(zhifuInfo);
        behaviorFlow.onNext(302);
    }

    @Override
    public void exitGame() {
        super.exitGame();
        behaviorFlow.onNext(303);
    }


    /**
     * Unlike the parent, which asks the CollectionProtocol component and falls back to "", the MAC
     * here comes straight from the app tool.
     */
    @Override
    public String getMac() {
        return appTool().getMac();
    }

    /**
     * Binds an action to a single code: the predicate compares each emitted Integer with
     * lifecycleEvent by value, so bindLifecyleEvent(108, a) selects only the code sent from
     * onStart. Returns this so several bindings can be chained.
     */
    protected ExtendChannelComponent bindLifecyleEvent(final int lifecycleEvent, Action action) {
        behaviorFlow.relevance(new Predicate<Integer>() {
            @Override
            public boolean apply(Integer integer) {
                return integer.equals(lifecycleEvent);
            }
        }, action);
        return this;
    }

    /**
     * Each accessor asks ToolHelper for the tool on every call rather than caching it in this
     * component.
     */
    protected StringToolProtocol stringTool() {
        return ToolHelper.stringTool();
    }

    protected TimeToolProtocol timeTool() {
        return ToolHelper.timeTool();
    }

    protected SPToolProtocol spTool() {
        return ToolHelper.spTool();
    }

    protected ScreenToolProtocol screenTool() {
        return ToolHelper.screenTool();
    }

    protected ReflectToolProtocol reflectTool() {
        return ToolHelper.reflectTool();
    }

    protected MediaToolProtocol mediaTool() {
        return ToolHelper.mediaTool();
    }

    protected IoToolProtocol ioTool() {
        return ToolHelper.ioTool();
    }

    protected GameProxyToolProtocol gameProxyTool() {
        return ToolHelper.gameProxyTool();
    }

    protected FileToolProtocol fileTool() {
        return ToolHelper.fileTool();
    }

    protected DiskToolProtocol diskTool() {
        return ToolHelper.diskTool();
    }

    protected AppToolProtocol appTool() {
        return ToolHelper.appTool();
    }

    protected ProjectToolProtocol projectTool() {
        return ToolHelper.projectTool();
    }

    protected DownloadToolProtocol downloadTool() {
        return ToolHelper.downloadTool();
    }

    protected CheckToolProtocol checkTool() {
        return ToolHelper.checkTool();
    }
}
