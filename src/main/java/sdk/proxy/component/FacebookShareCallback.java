/*
 * Handles the Facebook share result by telling the Unity side whether the share succeeded, two
 * seconds later and on the main thread. onSuccess also records a collection event through
 * AcquisitionTools, while cancel and error are both reported as a failure. pauseSomeTime posts the
 * Unity call with a Handler on the main looper of the ProxyPool context.
 */
package sdk.proxy.component;

import android.os.Handler;

import com.zaltador.collect.tools.AcquisitionTools;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.dratetor.proxy.utils.GameProxyUtil;
import com.dratetor.router.internal.Debugger;
import com.dratetor.router.pool.ProxyPool;

public class FacebookShareCallback implements FacebookCallback<Sharer.Result> {

    @Override
    public void onSuccess(Sharer.Result result) {
        Debugger.i("fb share success ,postId" + result.getPostId());
        pauseSomeTime(2000, true);
        // The success is collected at once, before the delayed Unity event is sent.
        AcquisitionTools.getInstance().collectEvent(ProxyPool.getInstance().getContext(), "4", "", "Facebook", "");
    }

    @Override
    public void onCancel() {
        Debugger.i("FB share  cancle");
        pauseSomeTime(2000, false);

    }

    @Override
    public void onError(FacebookException e) {
        Debugger.i("fb share error ,errormsg" + e.getMessage());
        pauseSomeTime(2000, false);
    }

    private void pauseSomeTime(long ms, final boolean isSucc) {
        new Handler(ProxyPool.getInstance().getContext().getMainLooper()).postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        // Both branches use the event name "faceBookShare" with an empty payload;
                        // they differ only in the success or fail wrapper built by GameProxyUtil.
                        if (isSucc) {
                            GameProxyUtil.callUnity(GameProxyUtil.createEventWithSuccess("faceBookShare", "").toString());
                        } else {
                            GameProxyUtil.callUnity(GameProxyUtil.createEventWithFail("faceBookShare", "").toString());
                        }
                    }
                }, ms);
    }
}
