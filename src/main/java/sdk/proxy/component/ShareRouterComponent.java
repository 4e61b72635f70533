/*
 * Routes share requests from the game to per-platform share plugins and reports each outcome back
 * to the game. An entry method (coco2dShare, u3dDoShare, u3dDoSystemShare) tags the params with an
 * event name. doShareEvent then builds a ShareInfo, fetching an image first when needed, and
 * showChooseDialog shows the items in shareList. A click reaches doOnItemClick, which calls the
 * chosen plugin with this object as its ShareListener. Results come back through shareSuccess,
 * shareError or shareCancel and go to the game and the collection helper; shareList is filled by
 * init, setLanguage or the u3dBefore methods, only for non-null plugin fields.
 */
package sdk.proxy.component;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;

import com.dratetor.event.Flow;
import com.dratetor.event.function.Predicate;
import com.dratetor.event.function.consumer.Consumer;
import com.dratetor.proxy.utils.ReflectUtil;
import com.dratetor.router.component.ExtendServiceComponent;
import com.dratetor.router.component.ServiceComponent;
import com.dratetor.router.helper.CollectionHelper;
import com.dratetor.router.internal.Debugger;
import com.dratetor.router.model.CollectInfo;
import com.dratetor.router.model.ShareInfo;
import com.dratetor.router.protocol.function.ShareProtocol;
import com.dratetor.router.protocol.function.share.ShareFacebookProtocol;
import com.dratetor.router.protocol.function.share.ShareHWYProtocol;
import com.dratetor.router.protocol.function.share.ShareKaKaoProtocol;
import com.dratetor.router.protocol.function.share.ShareLineProtocol;
import com.dratetor.router.protocol.function.share.ShareListener;
import com.dratetor.router.protocol.function.share.SharePlatformType;
import com.dratetor.router.protocol.function.share.ShareQQProtocol;
import com.dratetor.router.protocol.function.share.ShareTwitterProtocol;
import com.dratetor.router.protocol.function.share.ShareType;
import com.dratetor.router.protocol.function.share.ShareWeiBoProtocol;
import com.dratetor.router.protocol.function.share.ShareWeiXinProtocol;
import com.dratetor.router.protocol.function.share.ShareWhatsAppProtocol;
import com.dratetor.router.utils.Params;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import sdk.proxy.component.share.ShareDialog;
import sdk.proxy.component.share.ShareItem;
import sdk.proxy.component.share.ShareItemFactory;
import sdk.proxy.component.share.ShareUtils;

public class ShareRouterComponent extends ExtendServiceComponent implements ShareListener, ShareProtocol {

    /**
     * Snapshot of the plugin fields taken in attachBaseContext; entries may be null and are
     * filtered out before lifecycle calls are forwarded. It copies the field values at that
     * moment, so a plugin assigned afterwards is not in the list.
     */
    private List<ServiceComponent> serviceComponentList = new ArrayList<>();

    /**
     * Current share request, replaced by each doShareEvent call and read by the image callbacks
     * and the click handler.
     */
    private ShareInfo shareInfo;
    /**
     * One plugin per platform; a null field means the platform is absent, so its items are never
     * added to shareList and it is skipped by initPlugins and lifecycle forwarding.
     */
    private ServiceComponent qqShareProtocol;
    private ServiceComponent wxShareProtocol;
    private ServiceComponent wbShareProtocol;
    private ServiceComponent hwyShareProtocol;
    private ServiceComponent lineShareProtocol;
    private ServiceComponent facebookProtocol;
    private ServiceComponent twitterProtocol;
    private ServiceComponent kakaoShareProtocol;
    private ServiceComponent whatsAppProtocol;

    /**
     * Items handed to the dialog, in the order they were added; rebuilt from scratch by init,
     * setLanguage and, for app id 40, the u3dBefore methods.
     */
    private List<ShareItem> shareList = new ArrayList<>();

    /**
     * Open chooser, kept so a click can close it and a configuration change can re-lay it out; set
     * to null once an item is clicked.
     */
    private ShareDialog shareDialog;

    /**
     * Set only by setLanguage; while it holds us, en, tw or cn, init leaves shareList alone.
     */
    private String language = "";

    @Override
    public void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        // Cleared first so repeated attach calls do not add the plugins twice; the order here is
        // the order in which onNewIntent and onActivityResult reach the plugins.
        serviceComponentList.clear();
        serviceComponentList.add(wxShareProtocol);
        serviceComponentList.add(qqShareProtocol);
        serviceComponentList.add(wbShareProtocol);
        serviceComponentList.add(hwyShareProtocol);
        serviceComponentList.add(facebookProtocol);
        serviceComponentList.add(twitterProtocol);
        serviceComponentList.add(whatsAppProtocol);
        serviceComponentList.add(lineShareProtocol);
        serviceComponentList.add(kakaoShareProtocol);
    }

    /**
     * Replaces shareList with a per-language set of items and then initializes the plugins. For
     * example us falls through to en and, with every plugin present, yields facebook, twitter,
     * whatsapp, wx, wx_f. An unrecognized value logs and leaves the list empty, but initPlugins
     * still runs.
     */
    public void setLanguage(Params params) {
        language = params.getString("language");
        Debugger.i(String.format("doShare plugin current language is : %s ", language));
        if (shareList == null) {
            Debugger.i("shareList null!!!");
            return;
        }
        shareList.clear();
        switch (language) {
            case "tw": {
                // 台湾
                if (facebookProtocol != null)
                    shareList.add(ShareItemFactory.create(SharePlatformType.facebook));
                if (twitterProtocol != null)
                    shareList.add(ShareItemFactory.create(SharePlatformType.twitter));
                if (lineShareProtocol != null)
                    shareList.add(ShareItemFactory.create(SharePlatformType.line));
                if (wxShareProtocol != null)
                    shareList.add(ShareItemFactory.create(SharePlatformType.wx));
                break;
            }
            case "us":
                // 英文
            case "en": {

                if (facebookProtocol != null)
                    shareList.add(ShareItemFactory.create(SharePlatformType.facebook));
                if (twitterProtocol != null)
                    shareList.add(ShareItemFactory.create(SharePlatformType.twitter));
                if (whatsAppProtocol != null)
                    shareList.add(ShareItemFactory.create(SharePlatformType.whatsapp));
                // One wx plugin supplies two items, wx and wx_f, which doOnItemClick routes to
                // shareFriends and shareMoments; qq and qq_f work the same way.
                if (wxShareProtocol != null) {
                    shareList.add(ShareItemFactory.create(SharePlatformType.wx));
                    shareList.add(ShareItemFactory.create(SharePlatformType.wx_f));
                }
                break;
            }
            case "cn": {
                // 中文
                if (hwyShareProtocol != null)
                    shareList.add(ShareItemFactory.create(SharePlatformType.hwy));
                if (qqShareProtocol != null) {
                    shareList.add(ShareItemFactory.create(SharePlatformType.qq));
                    shareList.add(ShareItemFactory.create(SharePlatformType.qq_f));
                }
                if (wbShareProtocol != null)
                    shareList.add(ShareItemFactory.create(SharePlatformType.wb));
                if (wxShareProtocol != null) {
                    shareList.add(ShareItemFactory.create(SharePlatformType.wx));
                    shareList.add(ShareItemFactory.create(SharePlatformType.wx_f));
                }
                break;
            }
            default:
                Debugger.i("language|" + language + " not found!!!");
                break;
        }
        initPlugins(params);
    }

    @Override
    public void init(Params params) {
        // Skipped when setLanguage already chose a known language, so either call order ends with
        // the language list. When init runs first and setLanguage later, initPlugins runs twice.
        if (!TextUtils.isEmpty(language) && ("us".equals(language) || "en".equals(language) ||
                "tw".equals(language) || "cn".equals(language))) {
            Debugger.i("通过setLanguage手动设置过分享组件,直接跳过");
            return;
        }

        if (shareList == null) {
            Debugger.i("shareList null!!!");
            return;
        }
        // Default order is qq, qq_f, wx, wx_f, wb, hwy, facebook, twitter, whatsapp, line, kakao,
        // each only when its plugin is present.
        shareList.clear();
        if (qqShareProtocol != null) {
            shareList.add(ShareItemFactory.create(SharePlatformType.qq));
            shareList.add(ShareItemFactory.create(SharePlatformType.qq_f));
        }

        if (wxShareProtocol != null) {
            shareList.add(ShareItemFactory.create(SharePlatformType.wx));
            shareList.add(ShareItemFactory.create(SharePlatformType.wx_f));
        }

        if (wbShareProtocol != null)
            shareList.add(ShareItemFactory.create(SharePlatformType.wb));

        if (hwyShareProtocol != null)
            shareList.add(ShareItemFactory.create(SharePlatformType.hwy));

        if (facebookProtocol != null)
            shareList.add(ShareItemFactory.create(SharePlatformType.facebook));

        if (twitterProtocol != null)
            shareList.add(ShareItemFactory.create(SharePlatformType.twitter));

        if (whatsAppProtocol != null)
            shareList.add(ShareItemFactory.create(SharePlatformType.whatsapp));

        if (lineShareProtocol != null) {
            shareList.add(ShareItemFactory.create(SharePlatformType.line));
        }

        if (kakaoShareProtocol != null) {
            shareList.add(ShareItemFactory.create(SharePlatformType.kakao));
        }

        //初始化各个插件的参数
        initPlugins(params);
    }

    /**
     * Only the qq, wx and wb plugins are initialized here, each after its values are copied from
     * component params into the shared params object. The same object is mutated, so later plugins
     * see earlier keys. With all three present, qq's init sees p1 added, wx's sees p1, p2 and p4,
     * and wb's sees all four. The caller's params is changed as well.
     */
    private void initPlugins(Params params) {
        if (qqShareProtocol != null) {
            String qqAppId = getComponentParams("p1");
            Debugger.i("initPlugins|p1|" + qqAppId);
            params.put("p1", qqAppId);
            qqShareProtocol.init(params);
        }
        if (wxShareProtocol != null) {
            String wxAppId = getComponentParams("p2");
            Debugger.i("initPlugins|p2|" + wxAppId);
            String wxSecret = getComponentParams("p4");
            Debugger.i("initPlugins|p4|" + wxSecret);
            params.put("p2", wxAppId);
            params.put("p4", wxSecret);
            wxShareProtocol.init(params);
        }
        if (wbShareProtocol != null) {
            String wbAppId = getComponentParams("p6");
            Debugger.i("initPlugins|p6|" + wbAppId);
            params.put("p6", wbAppId);
            wbShareProtocol.init(params);
        }
    }

    public void coco2dShare(Params params) {
        Debugger.i("doShare|params|" + params);
        // This eventName is echoed back as the event name in shareCbToGame, so the game can tell
        // which entry the result belongs to.
        params.put("eventName", "event_share");
        doShareEvent(params);
    }

    /**
     * Prepares the list for u3dDoShare. Only for app id 40 it replaces shareList with qq, qq_f,
     * wb, hwy, wx, wx_f, present plugins only; other app ids keep whatever init or setLanguage
     * built. Always returns an empty string.
     */
    public String u3dBeforeDoShare(String str) {
        if (TextUtils.equals(projectInfo().getAppId(), "40")) {
            shareList.clear();
            if (qqShareProtocol != null) {
                shareList.add(ShareItemFactory.create(SharePlatformType.qq));
                shareList.add(ShareItemFactory.create(SharePlatformType.qq_f));
            }

            if (wbShareProtocol != null) {
                shareList.add(ShareItemFactory.create(SharePlatformType.wb));
            }

            if (hwyShareProtocol != null) {
                shareList.add(ShareItemFactory.create(SharePlatformType.hwy));
            }

            if (wxShareProtocol != null) {
                shareList.add(ShareItemFactory.create(SharePlatformType.wx));
                shareList.add(ShareItemFactory.create(SharePlatformType.wx_f));
            }
        }
        return "";
    }

    public void u3dDoShare(Params params) {
        Debugger.i("doShare|params|" + params);
        // doShare and doSystemShare are the event names the game gets back for these two entries.
        params.put("eventName", "doShare");
        doShareEvent(params);
    }

    /**
     * Same pattern as u3dBeforeDoShare, but for app id 40 the list becomes whatsapp and line only.
     */
    public String u3dBeforeDoSystemShare(String str) {
        if (TextUtils.equals(projectInfo().getAppId(), "40")) {
            shareList.clear();

            if (whatsAppProtocol != null) {
                shareList.add(ShareItemFactory.create(SharePlatformType.whatsapp));
            }
            if (lineShareProtocol != null)
                shareList.add(ShareItemFactory.create(SharePlatformType.line));
        }
        return "";
    }

    public void u3dDoSystemShare(Params params) {
        Debugger.i("doShare|params|" + params);
        params.put("eventName", "doSystemShare");
        doShareEvent(params);
    }

    /**
     * Builds a fresh ShareInfo from params and shows the chooser. Title and URL come from
     * ShareUtils using the app id. When ShareUtils treats the share as an image, the dialog waits
     * until the image is fetched. A failed fetch calls shareError with a null type, which reports
     * failure code 101 because null matches neither wx nor hwy.
     */
    private void doShareEvent(Params params) {
        shareInfo = new ShareInfo();

        String shareImagePath = params.getString("share_image_path", "imgUrl", "imagePath", "imageURL");
        String shareContent = params.getString("share_content", "msg");
        String shareName = params.getString("share_name");
        String shareSecret = params.getString("share_secret");
        String shareKey = params.getString("share_key");
        String shareWxFlag = params.getString("share_wxflag");
        String eventName = params.getString("eventName");

        String title = ShareUtils.getInstance().handleShareTitle(projectInfo().getAppId(), params);
        String url = ShareUtils.getInstance().handleShareUrl(projectInfo().getAppId(), params);

        shareInfo.setTitle(title);
        shareInfo.setUrl(url);
        shareInfo.setContent(shareContent);
        shareInfo.setName(shareName);
        shareInfo.setSecret(shareSecret);
        shareInfo.setKey(shareKey);
        shareInfo.setWxFlag(shareWxFlag);
        shareInfo.setEventName(eventName);

        if (ShareUtils.getInstance().isShareImage(projectInfo().getAppId(), params)) {
            shareInfo.setShareType(ShareType.Image);
            ShareUtils.getInstance().getImage(getContext(), shareImagePath, new ShareUtils.GetImageCallback() {
                @Override
                public void onGetImageSuccess(String imagePath) {
                    shareInfo.setImagePath(imagePath);
                    showChooseDialog(shareInfo);
                }

                @Override
                public void onGetImageFail(String errorMsg) {
                    Debugger.i("doShare|onGetImageFail|" + errorMsg);
                    shareError(shareInfo, null);
                }
            });
        } else {
            shareInfo.setShareType(ShareType.Http);
            showChooseDialog(shareInfo);
        }
    }

    /**
     * A new dialog is built per request over the shared shareList. The listener is attached after
     * show, and each click passes the ShareInfo captured here.
     */
    private void showChooseDialog(final ShareInfo shareInfo) {
        Debugger.i("doShare|showChooseDialog|ShareInfo|" + shareInfo.toString());
        Debugger.i("shareList = " + Arrays.toString(shareList.toArray()));
        shareDialog = new ShareDialog(getActivity(), shareList);
        shareDialog.show();
        Debugger.i("doShare|点击分享");
        shareDialog.setItemClickListener(new ShareDialog.ItemClickListener() {
            @Override
            public void onItemClick(final SharePlatformType type) {
                doOnItemClick(type, shareInfo);
            }
        });
    }

    /**
     * Closes the dialog, then records the click with isOnClickEvent true, which only collects and
     * sends nothing to the game. This happens before any install check, so a click on a platform
     * that is not installed is still collected, even though the method then only shows a toast and
     * returns.
     */
    private void doOnItemClick(final SharePlatformType type, final ShareInfo shareInfo) {
        //点击分享时-先去关闭一下分享弹框
        if (shareDialog != null) {
            shareDialog.cancel();
            shareDialog = null;
        }
        final Params params = new Params();
        params.put("isOnClickEvent", true);
        params.put("sharePlatformType", type);
        shareCbToGameWithCollect(params, shareInfo);
        // Each case casts its field to the platform protocol; items are only listed for non-null
        // fields, so the field exists, but it must implement that protocol for the cast to
        // succeed.
        switch (type) {
            case qq:
                if (!ShareUtils.getInstance().isApkInstalled(getContext(), "com.tencent.mobileqq")) {
                    Toast.makeText(getContext(), "未安装QQ", Toast.LENGTH_SHORT).show();
                    return;
                }
                ((ShareQQProtocol) qqShareProtocol).shareFriends(shareInfo, this);
                break;
            case qq_f:
                if (!ShareUtils.getInstance().isApkInstalled(getContext(), "com.tencent.mobileqq")) {
                    Toast.makeText(getContext(), "未安装QQ", Toast.LENGTH_SHORT).show();
                    return;
                }
                ((ShareQQProtocol) qqShareProtocol).shareZone(shareInfo, this);
                break;
            case wx:
                if (!ShareUtils.getInstance().isApkInstalled(getContext(), "com.tencent.mm")) {
                    Toast.makeText(getContext(), "未安装微信", Toast.LENGTH_SHORT).show();
                    return;
                }
                // For wx the result is sent now, before sharing, by reusing params with
                // isOnClickEvent false: the game gets code 100 with event_blog_result and em 4 is
                // collected. shareSuccess and handleShareError then ignore wx so no second result
                // is sent.
                params.put("code", "100");
                params.put("event_cb", "event_blog_result");
                params.put("eventParams", "PT_UM");
                params.put("isOnClickEvent", false);
                shareCbToGameWithCollect(params, shareInfo);

                ((ShareWeiXinProtocol) wxShareProtocol).shareFriends(shareInfo, this);
                break;
            case wx_f:
                if (!ShareUtils.getInstance().isApkInstalled(getContext(), "com.tencent.mm")) {
                    Toast.makeText(getContext(), "未安装微信", Toast.LENGTH_SHORT).show();
                    return;
                }
                ((ShareWeiXinProtocol) wxShareProtocol).shareMoments(shareInfo, this);
                break;
            case wb:
                if (!ShareUtils.getInstance().isApkInstalled(getContext(), "com.sina.weibo")) {
                    Toast.makeText(getContext(), "未安装微博", Toast.LENGTH_SHORT).show();
                    return;
                }
                ((ShareWeiBoProtocol) wbShareProtocol).share(shareInfo, this);
                break;
            case hwy:
                // Unlike the other checks, a missing package does not stop hwy: the result is
                // reported up front only when the package is installed, and the share call runs
                // either way.
                if (ShareUtils.getInstance().isApkInstalled(getContext(), "com.GF.platform")) {
                    params.put("code", "100");
                    params.put("event_cb", "event_blog_result");
                    params.put("eventParams", "PT_UM");
                    params.put("isOnClickEvent", false);
                    shareCbToGameWithCollect(params, shareInfo);
                }
                ((ShareHWYProtocol) hwyShareProtocol).share(shareInfo, this);
                break;
            // facebook and twitter have no install check; the plugin is called directly.
            case facebook:
                ((ShareFacebookProtocol) facebookProtocol).share(shareInfo, this);
                break;
            case twitter:
                ((ShareTwitterProtocol) twitterProtocol).share(shareInfo, this);
                break;
            case whatsapp: {
                if (!ShareUtils.getInstance().isApkInstalled(getContext(), "com.whatsapp")) {
                    // The message is a string resource named by the project language name plus a
                    // suffix, resolved through ReflectUtil.
                    String appName = getContext().getString(ReflectUtil.getStringId(getContext(), projectInfo().getLanguageName() + "_share_whatsapp_install_error"));
                    Toast.makeText(getContext(), appName, Toast.LENGTH_SHORT).show();
                    return;
                }
                ((ShareWhatsAppProtocol) whatsAppProtocol).share(shareInfo, this);
                break;
            }
            case line: {
                if (!ShareUtils.getInstance().isApkInstalled(getContext(), "jp.naver.line.android")) {
                    String appName = getContext().getString(ReflectUtil.getStringId(getContext(), projectInfo().getLanguageName() + "_share_line_install_error"));
                    Toast.makeText(getContext(), appName, Toast.LENGTH_SHORT).show();
                    return;
                }
                ((ShareLineProtocol) lineShareProtocol).share(shareInfo, this);
                break;
            }
            case kakao:
                // kakao is gated on ShareUtils.isAvailableIntent instead of a package check, and
                // its toast uses the activity.
                if (!ShareUtils.getInstance().isAvailableIntent(getContext())) {
                    String appName = getContext().getString(ReflectUtil.getStringId(getContext(), projectInfo().getLanguageName() + "_share_kakao_install_error"));
                    Toast.makeText(getActivity(), appName, Toast.LENGTH_SHORT).show();
                    return;
                }
                ((ShareKaKaoProtocol) kakaoShareProtocol).share(shareInfo, this);
                break;
            default:
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Only an open, visible dialog is told about the screen change; after a click the field is
        // null.
        if (null != shareDialog && shareDialog.isShowing()) {
            shareDialog.onScreenChange();
        }
    }

    @Override
    public void onNewIntent(final Intent intent) {
        // Each non-null plugin in serviceComponentList gets the intent, in the order wx, qq, wb,
        // hwy, facebook, twitter, whatsapp, line, kakao.
        super.onNewIntent(intent);
        Debugger.i("doShare|onNewIntent");
        //遍历插件处理新的intent
        Flow.just(serviceComponentList).filter(
                new Predicate<ServiceComponent>() {
                    @Override
                    public boolean apply(ServiceComponent serviceComponent) {
                        return serviceComponent != null;
                    }
                }
        ).subscribe(new Consumer<ServiceComponent>() {
            @Override
            public void accept(ServiceComponent serviceComponent) {
                serviceComponent.onNewIntent(intent);
            }
        });
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Every non-null plugin receives the result in the same order; nothing here filters by
        // request code.
        super.onActivityResult(requestCode, resultCode, data);
        Debugger.i("doShare|onActivityResult");
        //遍历插件处理回调
        Flow.just(serviceComponentList).filter(
                new Predicate<ServiceComponent>() {
                    @Override
                    public boolean apply(ServiceComponent serviceComponent) {
                        return serviceComponent != null;
                    }
                }
        ).subscribe(new Consumer<ServiceComponent>() {
            @Override
            public void accept(ServiceComponent serviceComponent) {
                serviceComponent.onActivityResult(requestCode, resultCode, data);
            }
        });
    }

    @Override
    public void shareSuccess(final ShareInfo shareInfo, final SharePlatformType type) {
        // wx and hwy report their result when clicked
        if (type == SharePlatformType.wx || type == SharePlatformType.hwy) {
            return;
        }
        // For other platforms isOnClickEvent is false, so the success is sent to the game (code
        // 100, event_share_success) and collected with em 4.
        final Params params = new Params();
        params.put("code", "100");
        params.put("event_cb", "event_share_success");
        params.put("eventParams", "PT_UM");
        params.put("isOnClickEvent", false);
        params.put("sharePlatformType", type);
        shareCbToGameWithCollect(params, shareInfo);
    }

    @Override
    public void shareError(final ShareInfo shareInfo, final SharePlatformType type) {
        Debugger.i("doShare shareError: " + type);
        handleShareError(shareInfo, type);
    }

    @Override
    public void shareCancel(final ShareInfo shareInfo, final SharePlatformType type) {
        Debugger.i("doShare shareCancel: " + type);
        // Cancel is handled exactly like an error and reaches the game as a failure.
        handleShareError(shareInfo, type);
    }

    /**
     * Failures go straight to shareCbToGame with code 101 and event_share_failed, so, unlike
     * success, no collection event is recorded. A null type, as sent when an image fetch fails, is
     * not skipped.
     */
    private void handleShareError(final ShareInfo shareInfo, final SharePlatformType type) {
        // wx and hwy report their result when clicked
        if (type == SharePlatformType.wx || type == SharePlatformType.hwy) {
            return;
        }
        final Params params = new Params();
        params.put("code", "101");
        params.put("event_cb", "event_share_failed");
        params.put("eventParams", "");
        shareCbToGame(params, shareInfo);
    }

    /**
     * Sends the result to the game in two steps. First a JSON object with code, an empty obj and
     * an empty msg is wrapped as an event named after shareInfo's eventName and passed to
     * callUnity. Then event_cb and eventParams go to onProxyToGame. Any exception, such as a
     * non-String under code, is printed and the remaining steps are skipped.
     */
    private void shareCbToGame(Params params,ShareInfo shareInfo) {
        Debugger.i("doShare shareCbToGame:params| " + params);
        try {
            String code = (String) params.get("code");
            String eventCb = (String) params.get("event_cb");
            String eventParams = (String) params.get("eventParams");
            //callUnity()
            JSONObject obj = new JSONObject();
            obj.put("code", code);
            obj.put("obj", new JSONObject());
            obj.put("msg", "");
            JSONObject event = gameProxyTool().createEvent(shareInfo.getEventName(), obj);
            gameProxyTool().callUnity(event.toString());
            //onProxyToGame()
            gameProxyTool().onProxyToGame(eventCb, eventParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void shareCbToGameWithCollect(Params params, ShareInfo shareInfo) {
        Debugger.i("shareCbToGameWithCollect|params| " + params);
        // Requires isOnClickEvent as a Boolean and a non-null sharePlatformType: a missing flag
        // fails on unboxing and a null type fails at getValue. Every caller here sets both.
        boolean isOnClickEvent = (boolean) params.get("isOnClickEvent");
        SharePlatformType type = (SharePlatformType) params.get("sharePlatformType");
        //数据采集使用
        CollectInfo collectInfo = new CollectInfo();
        collectInfo.setEb(type.getValue());

        // The result path sends to the game and collects em 4; the click path only collects em 1.
        // In both cases eb is the platform value.
        if (!isOnClickEvent) {
            shareCbToGame(params, shareInfo);
            collectInfo.setEm("4");
            Debugger.i("shareCbToGameWithCollect|分享成功采集|collectInfo| " + collectInfo.toString());
        } else {
            collectInfo.setEm("1");
            Debugger.i("shareCbToGameWithCollect|点击分享采集|collectInfo| " + collectInfo.toString());
        }
        CollectionHelper.collectEvent(collectInfo);
    }
}
