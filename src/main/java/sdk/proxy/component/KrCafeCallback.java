/*
 * Handles callbacks from the community widget SDK but acts on only two of them. A screenshot click
 * is reported to the game through two event paths, and a finished recording reopens the widget.
 * All other callbacks are left empty.
 */
package sdk.proxy.component;

import android.app.Activity;

import com.obbedex.sdk.cafesdk.callback.CafeCallback;
import com.dratetor.proxy.utils.GameProxyUtil;
import com.dratetor.router.pool.ProxyPool;
import com.naver.glink.android.sdk.Glink;

public class KrCafeCallback implements CafeCallback {

    @Override
    public void onCafeSdkStartedListener() {

    }

    @Override
    public void onCafeSdkStopedListener() {

    }

    @Override
    public void onJoinedListener() {

    }

    @Override
    public void onPostedArticleListener(int i, int i1, int i2) {

    }

    @Override
    public void onPostedCommentListener(int i) {

    }

    @Override
    public void onVotedListener(int i) {

    }

    @Override
    public void onWidgetScreenshotClickListener(String value) {
        GameProxyUtil.callUnity(GameProxyUtil.createEventWithSuccess("doNaverScreenshots", "").toString());
        // The same click is also sent through onProxyToGame with its own event name and an extra
        // value, using the pooled context cast to an Activity.
        GameProxyUtil.onProxyToGame((Activity) ProxyPool.getInstance().getContext(), "event_naver_screenshots_success", GameProxyUtil.createEventWithSuccess("event_naver_screenshots_success", "extend_event_open_cafeForum"));
    }

    @Override
    public void onClickAppSchemeBannerListener(String value) {

    }

    @Override
    public void onRecordFinishListener(String value) {
        Glink.startWidget((Activity) ProxyPool.getInstance().getContext());
    }

}
