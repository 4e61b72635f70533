/*
 * Bridges system screenshot detection to Unity. onCreate builds one ScreenShotObserver with this
 * component as its listener, doSystemScreenShot registers it on request, and the lifecycle methods
 * pass resume, pause and destroy on to it. Each observer callback becomes a "doSystemScreenShot"
 * event, success with the image path or fail with a message, whose JSON string is sent to Unity as
 * a UI-token task.
 */
package sdk.proxy.component;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;

import com.dratetor.event.task.ExecRunnable;
import com.dratetor.event.task.ThreadExecutors;
import com.dratetor.event.task.ThreadToken;
import com.dratetor.router.component.ServiceComponent;
import com.dratetor.router.internal.Debugger;
import com.dratetor.router.utils.Params;

import sdk.proxy.protocol.GameProxyToolProtocol;
import sdk.proxy.screenshot.OnScreenShotListener;
import sdk.proxy.screenshot.ScreenShotObserver;

/**
 * 截图组件
 *
 */
public class ScreenShotObserverComponent extends ServiceComponent implements OnScreenShotListener {

    private GameProxyToolProtocol gameProxyToolProtocol;

    public static final String TAG = "ScreenShotObserverComponent";

    private ScreenShotObserver screenShotObserver = null;

    @Override
    public void onCreate(Activity activity, Params params) {
        super.onCreate(activity, params);
        // Reuses an existing observer if onCreate runs again, so later register and unregister
        // calls act on one instance.
        if (screenShotObserver == null) {
            screenShotObserver = new ScreenShotObserver(getContext(), this);
        }
    }

    public void doSystemScreenShot(Params params) {
        String key = "isOpenMonitor";
        Debugger.info(TAG, params.toString());
        // Only the exact string "1" starts monitoring; "0", another value or a missing key leaves
        // it off, and the literal-first compare avoids a null dereference.
        if ("1".equals(params.getString(key))) {
            if (screenShotObserver != null)
                screenShotObserver.register();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (screenShotObserver != null)
            screenShotObserver.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (screenShotObserver != null)
            screenShotObserver.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (screenShotObserver != null)
            screenShotObserver.unregister();
    }

    @Override
    public void onScreenShot(final String imagePath) {
        // Posted with ThreadToken.UI, so the Unity call runs on that token whatever thread
        // reported the screenshot.
        ThreadExecutors.run(new ExecRunnable() {
            @Override
            public void execute() {
                Debugger.info(TAG, "screenShot imagePath = %s", imagePath);

                JSONObject mResult = new JSONObject();
                // A path of "/x/a.png" yields {"path":"/x/a.png"}, sent with an empty message.
                mResult.put("path", imagePath);
                JSONObject json = gameProxyToolProtocol.createEventWithSuccess("doSystemScreenShot", mResult, "");
                gameProxyToolProtocol.callUnity(json.toJSONString());
            }
        }, ThreadToken.UI);
    }

    @Override
    public void onReceiveScreenShotFailure(final String msg) {
        ThreadExecutors.run(new ExecRunnable() {
            @Override
            public void execute() {
                // Uses the same event name as success, so Unity gets either outcome under one
                // name.
                JSONObject json = gameProxyToolProtocol.createEventWithFail("doSystemScreenShot", msg);
                gameProxyToolProtocol.callUnity(json.toJSONString());
            }
        }, ThreadToken.UI);
    }

}
