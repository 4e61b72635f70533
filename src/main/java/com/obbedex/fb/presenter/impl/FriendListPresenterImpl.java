/*
 * Builds the list of Facebook friends who also have a game account. requestFriendList stores the
 * URL, the parameters and the callback, then asks the model for /me/friends with this object as
 * the Graph callback. onCompleted parses the entries into mFriendsInfoMap and a comma-joined id
 * string, then asks the model to map the ids to uids. onSuccess matches each returned fid to its
 * stored friend, sets the uid and reports the matched friends. An empty result at any step ends in
 * onFail instead.
 */
package com.obbedex.fb.presenter.impl;

import android.text.TextUtils;
import android.util.Log;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.obbedex.fb.app.FBRequestEvent;
import com.obbedex.fb.callback.FBRequestFriendListCallback;
import com.obbedex.fb.model.IFriendListModel;
import com.obbedex.fb.model.entity.FBFriendInfo;
import com.obbedex.fb.model.entity.FidToUidData;
import com.obbedex.fb.model.impl.FriendListModelImpl;
import com.obbedex.fb.presenter.IFriendListPresenter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.obbedex.http.bean.BackResultBean;
import com.obbedex.http.callback.BaseResultCallbackListener;
import okhttp3.Call;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/*
 *@类描述：
 *
 * 1. 请求fb好友列表
 * 2. 第一步成功后向服务器请求fb id(ids)转utmid(uid)
 * 3. 将可用游戏好友列表回调返回
 */

public class FriendListPresenterImpl implements BaseResultCallbackListener, GraphRequest.Callback, IFriendListPresenter {

    private static final String TAG = "FriendListPresenterImpl";

    /**
     * model 获取与facebook交互的对象
     */
    private IFriendListModel mFriendListModel = new FriendListModelImpl();

    /**
     * 设置好友列表model
     *
     * @param friendListModel the model
     */
    public void setFriendListModel(IFriendListModel friendListModel) {
        // Any replacement model must be set before requestFriendList, because it receives both the
        // Graph request and the id-to-uid request.
        this.mFriendListModel = friendListModel;
    }

    /**
     * 请求fb好友列表相关回调
     */
    private FBRequestFriendListCallback mRequestFriendListCallback;
    /**
     * 基础参数
     */
    private Map<String, String> mFoundationParamsMap;
    /**
     * facebook好友列表信息
     */
    private Map<String, FBFriendInfo> mFriendsInfoMap = new HashMap<>();
    /**
     * fb id转uid的请求接
     */
    private String mFbIdToGameUidUrl;

    /**
     * 前置操作
     *
     * @param fbIdToGameUidUrl    fb id转uid的请求接
     * @param foundationParamsMap 基础参数
     */
    @Override
    public void requestFriendList(String fbIdToGameUidUrl, Map<String, String> foundationParamsMap,
                                  FBRequestFriendListCallback callback) {
        // These fields carry state across the two asynchronous steps, and onCompleted and
        // dealWithFbIdToUid read them later. A second call made before the first finishes replaces
        // them.
        this.mFbIdToGameUidUrl = fbIdToGameUidUrl;
        this.mFoundationParamsMap = foundationParamsMap;
        this.mRequestFriendListCallback = callback;
        //1
        mRequestFriendListCallback.beforeRequest();
        mFriendListModel.requestFriendList(this);
    }

    /**
     * 请求FacebookSDK中提供的好友列表
     *
     * @param callback 回调
     */
    @Override
    public void requestPureFBFriendList(GraphRequest.Callback callback) {
        mFriendListModel.requestFriendList(callback);
    }

    /**
     * callback from server
     *
     * @param data        string
     * @param requestCode the request code
     * @param url         url
     */
    @Override
    public void onSuccess(Object data, int requestCode, String url) {
        //3
        if (requestCode == FBRequestEvent.REQUEST_FB_ID_TO_UID) {
            // Only replies tagged REQUEST_FB_ID_TO_UID are handled. The data is cast to String,
            // which matches what the model passes.
            dealWithFbIdToUid((String) data);
        }
    }

    /**
     * request fail callback
     *
     * @param call        the call
     * @param errorCode   the error code
     * @param e           the exception
     * @param requestCode the request code
     * @param url         the url
     */
    @Override
    public void onError(Call call, String errorCode, Exception e, int requestCode, String url) {
        if (requestCode == FBRequestEvent.REQUEST_FB_ID_TO_UID) {
            mRequestFriendListCallback.onFail("REQUEST_FB_ID_TO_UID:" + url);
        }

    }

    /**
     * Reads the reply's obj field as a JSON array of fid/uid pairs, looks up each fid among the
     * friends stored by onCompleted and sets its uid. For example, obj [{"fid":"11","uid":"7"}]
     * yields stored friend 11 with uId 7.
     */
    private void dealWithFbIdToUid(String data) {
        List<FBFriendInfo> usefulFriendsInfoList = new ArrayList<>();

        ///obj中包含fbid 和 uid...
        BackResultBean backResultBean = JSON.parseObject(data, BackResultBean.class);
        // An empty obj skips parsing, so the list stays empty and the failure callback below
        // follows.
        if (!"".equals(backResultBean.getObj())) {
            JSONArray arr = JSON.parseArray(backResultBean.getObj());
            for (int i = 0; i < arr.size(); i++) {
                // Each element is turned back into text and parsed again, so that fastjson can
                // bind it to FidToUidData through its no-arg constructor and setters.
                FidToUidData fidToUidData = JSON.parseObject(JSON.toJSONString(arr.get(i)), FidToUidData.class);
                FBFriendInfo usefulFriendView = mFriendsInfoMap.get(fidToUidData.getFid());
                usefulFriendView.setuId(fidToUidData.getUid());
                usefulFriendsInfoList.add(usefulFriendView);
            }
        }

        //游戏可用的好友数量为0，也失败回调
        if (usefulFriendsInfoList.size() == 0) {
            mRequestFriendListCallback.onFail("dealWithFbIdToUid,friend list is empty");
            return;
        }

        Log.i(TAG, "return usefulFriendsInfoList");
        mRequestFriendListCallback.onSuccess(usefulFriendsInfoList);
    }

    /**
     * callback from facebook
     *
     * @param response the facebook response
     */
    @Override
    public void onCompleted(GraphResponse response) {
        String ids = "";
        //2
        Log.d(TAG, "friend-list-id,response:" + response.toString());

        JSONObject json = response.getJSONObject();
        // A missing JSON body and a missing or empty data array both lead to the same failure
        // message.
        if (json == null) {
            mRequestFriendListCallback.onFail("fail or fb list is null");
            return;
        }
        org.json.JSONArray dataArr = json.optJSONArray("data");
        if (dataArr == null || dataArr.length() == 0) {
            mRequestFriendListCallback.onFail("fail or fb list is null");
            return;
        }
        Log.i(TAG, "onCompleted: dataArr length=" + dataArr.length());
        try {
            for (int i = 0; i < dataArr.length(); i++) {
                // Each friend object is kept as text in json. If an entry has no "id", optString
                // gives an empty fbId.
                String fbData = dataArr.get(i).toString();
                Log.i(TAG, "friend data : " + fbData);
                if (!"".equals(fbData)) {
                    JSONObject object = new JSONObject(fbData);
                    FBFriendInfo fbFriendInfo = new FBFriendInfo();
                    fbFriendInfo.setFbId(object.optString("id"));
                    fbFriendInfo.setJson(fbData);
                    // Entries are keyed by fbId, so with a repeated id the map keeps only the last
                    // entry, while the id is still added twice to ids.
                    mFriendsInfoMap.put(fbFriendInfo.getFbId(), fbFriendInfo);
                    // For two friends this builds "11,22,"; the trailing comma is cut below.
                    ids += fbFriendInfo.getFbId() + ",";
                }
            }

        } catch (JSONException e) {
            Log.e(TAG, "get facebook friends list Exception" + e.getMessage());
            mRequestFriendListCallback.onFail("get facebook friends list Exception" + e.getMessage());
            return;
        }


        if ("".equals(ids)) {
            Log.i(TAG, "friendInfoParam is empty!");
            mRequestFriendListCallback.onFail("friend list is empty");
            return;
        }

        //to remove last ","
        ids = ids.substring(0, ids.length() - 1);
        Log.d(TAG, "ids : " + ids);

        //最后一步 请求fb id转utmid；玩家没有任何好友则直接回调失败
        if (TextUtils.isEmpty(ids)) {
            // Reached when the only entry had no id: ids was "," and becomes empty once the
            // trailing comma is cut.
            mRequestFriendListCallback.onFail("friend list is empty");
            return;
        }

        // Passing this routes the server reply to onSuccess or onError, which completes the chain.
        // The stored params map gains the "ids" entry in place.
        mFriendListModel.fbIdToUid(ids, mFbIdToGameUidUrl, mFoundationParamsMap, this);
    }
}
