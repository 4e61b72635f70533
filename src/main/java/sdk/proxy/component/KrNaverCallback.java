/*
 * Receives Naver binding results from the SDK and relays them to the game through GameProxyUtil on
 * two channels: callUnity with a serialized event string, and onProxyToGame with an event object
 * and the Activity taken from ProxyPool. Bind success, bind-status replies and one error code are
 * relayed.
 */
package sdk.proxy.component;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;

import com.obbedex.sdk.cafesdk.callback.NaverCallback;
import com.dratetor.proxy.utils.GameProxyUtil;
import com.dratetor.router.pool.ProxyPool;

public class KrNaverCallback implements NaverCallback {

    @Override
    public void naverBindSuccess(String bindResult) {
        // The ProxyPool context is cast to Activity; a context that is not an Activity throws
        // ClassCastException.
        Activity context = (Activity) ProxyPool.getInstance().getContext();
        GameProxyUtil.callUnity(GameProxyUtil.createEventWithSuccess("doNaverBind","").toString());
        GameProxyUtil.onProxyToGame(context,"event_bind_success", GameProxyUtil.createEventWithSuccess("event_bind_success", "extend_event_naver_bind"));
    }

    @Override
    public void unBindSuccess() {

    }

    @Override
    public void getIsBindNaver(String bindState) {
        Activity context = (Activity) ProxyPool.getInstance().getContext();
        JSONObject bindStateJson = new JSONObject();
        // Only "0", "1" and "2" produce a callUnity reply. Any other value skips it but still
        // reaches onProxyToGame below. A null bindState throws NullPointerException at equals.
        if(bindState.equals("0")){
            bindStateJson.put("bindState","0");
            GameProxyUtil.callUnity((GameProxyUtil.createEventWithSuccess("doQueryNaverBindStatus", bindStateJson, bindState).toString()));
        }else if(bindState.equals("1")){
            bindStateJson.put("bindState","1");
            GameProxyUtil.callUnity(GameProxyUtil.createEventWithSuccess("doQueryNaverBindStatus", bindStateJson, bindState).toString());
        }else if(bindState.equals("2")){
            bindStateJson.put("bindState","2");
            GameProxyUtil.callUnity(GameProxyUtil.createEventWithSuccess("doQueryNaverBindStatus", bindStateJson, bindState).toString());
        }
        // Writes the raw value under the same key, so the proxy event carries the state as
        // received, including values outside the three branches.
        bindStateJson.put("bindState",bindState);
        GameProxyUtil.onProxyToGame(context, "event_bind_status_success", GameProxyUtil.createEventWithSuccess("event_bind_status_success",bindStateJson,"extend_event_query_bindStatus"));
    }

    @Override
    public void showError(int code, String msg, String desc) {
        // Only error code 95 is relayed, as a bind failure carrying desc; all other codes are
        // dropped.
        if(code == 95){
            Activity context = (Activity) ProxyPool.getInstance().getContext();
            GameProxyUtil.onProxyToGame(context,"event_bind_failed", GameProxyUtil.createEventWithFail("event_bind_failed",desc));
            GameProxyUtil.callUnity(GameProxyUtil.createEventWithFail("doNaverBind",desc).toString());
        }
    }
}
