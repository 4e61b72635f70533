/*
 * Adapts the generic channel-service component to BJMGFSdk. initApplication and init set up the
 * shared BaseSdkTools and AppInfoData state from Params and project info, and initSdk then
 * registers a listener and four callback objects that receive results later. After that, login,
 * logout, zhifu, exitGame and the Activity lifecycle methods pass straight through to the SDK
 * singleton, and zhifu chooses Google or OneStore billing from the channel name. The u3d-prefixed
 * and extend methods unpack Params sent by the game and call the Naver, cafe, share and
 * account-center wrappers. Shop-item queries go through GoogleHelpSDK and reply through the game
 * proxy.
 */
package sdk.proxy.component;

import android.content.Intent;

import com.alibaba.fastjson.JSON;

import com.zaltador.collect.tools.AcquisitionTools;
import com.jalvivel.foundation.bean.AppGameInfo;
import com.jalvivel.foundation.bean.AppInfoData;
import com.jalvivel.foundation.config.NetWorkEnvConstants;
import com.jalvivel.foundation.tools.BaseSdkTools;
import com.obbedex.google.app.GoogleHelpSDK;
import com.obbedex.google.utils.GoogleUtils;
import com.obbedex.google.utils.google.GoogleShopInfoCallback;
import com.obbedex.sdk.krself.app.BJMGFSdk;
import com.dratetor.router.component.ChannelServiceComponent;
import com.dratetor.router.helper.CollectionHelper;
import com.dratetor.router.helper.ToolHelper;
import com.dratetor.router.internal.Debugger;
import com.dratetor.router.model.ZhifuInfo;
import com.dratetor.router.protocol.function.ObbProtocol;
import com.dratetor.router.utils.Params;

import java.math.BigDecimal;
import java.util.Map;

/**
 * Keeps only a protocol reference and the login language; all other state lives in the SDK
 * singletons it configures.
 */
public class KrComponent extends ChannelServiceComponent {
    private ObbProtocol obbProtocol;
    /**
     * Starts empty and is replaced by setLanguage; whatever it holds when login parameters are
     * built is sent as "local".
     */
    private String language ="";

    @Override
    public void initApplication(Params params) {
        GoogleUtils.doGAIDTaskForGooglePlayServices(getContext());
        CollectionHelper.doGAIDTask();
        // Hands the whole raw parameter map to BaseSdkTools unchanged.
        BaseSdkTools.getInstance().initParamsKr(params.getMaps());
        // Uses the second backtick-separated field of p7 as the public key: for first`second,
        // second is used. A p7 with no backtick makes index 1 out of range and throws.
        obbProtocol.setPublicKey(params.getString("p7").split("`")[1]);

    }

    @Override
    public void init(Params params) {

        BJMGFSdk.setDebugMode(true);
        String cpCode =  projectInfo().getChannel();
        String cpId = projectInfo().getAppId();
        String pId = params.getString("p1");
        String key = params.getString("p2");
        // The SDK gets 0 when the screen tool reports true and 1 otherwise.
        int screenOrientation = ToolHelper.screenTool().screenOrientation() ? 0 : 1;
        String isHttpsStr = params.getString("is_use_https");
        // Only the exact string "1" turns HTTPS on; null, empty or any other value means HTTP.
        boolean isHttps = "1".equals(isHttpsStr);
        Debugger.d("isHttps:" + isHttps);
        String customEmail = params.getString("customer_email");
        // A missing customer_email is stored as an empty string, so AppInfoData never receives
        // null here.
        if (customEmail == null){
            customEmail = "";
        }
        AppInfoData.setCustomEmail(customEmail);
        Debugger.d("customEmail:" + customEmail);
        // When a domain list is null the SDK gets an empty array, not null; a list such as "a,b"
        // becomes two entries.
        String[] proUrl_array = new String[0];
        String[] testUrl_array = new String[0];
        if (projectInfo().getProDomain() != null) {
            proUrl_array = projectInfo().getProDomain().split(",");
        }
        if (projectInfo().getSitDomain() != null) {
            testUrl_array = projectInfo().getSitDomain().split(",");
        }
        BaseSdkTools.getInstance().setSdkFirstRequestUrlsForProduce(proUrl_array);//初始化生产环境地址
        BaseSdkTools.getInstance().setSdkFirstRequestUrlsForTest(testUrl_array);//初始化测试环境地址

        // Set before initSdk, so the scheme is already in place when initSdk runs.
        BaseSdkTools.setNetWorkProxyEnv(isHttps ? NetWorkEnvConstants.HTTPS:NetWorkEnvConstants.HTTP);

        // The region code "kr" and the channel code are fixed here. Results come back through the
        // listener and the callbacks, including KrNaverCallback and KrOneStorePayCallback.
        BJMGFSdk.getInstance().initSdk(getActivity(),
                cpId,
                pId,
                key, "kr",cpCode,
                screenOrientation,
                0,
                0,
                new HwySdkListener(),
                new KrCafeCallback(),
                new KrNaverCallback(),
                new GoogleZhifuCallback(),new KrOneStorePayCallback());
    }

    @Override
    public void login() {
        BJMGFSdk.getInstance().login(getActivity());
    }


    @Override
    public void logout() {
        // Logout is mapped to the SDK's account switch, not a separate sign-out call.
        BJMGFSdk.getInstance().switchAccount(getActivity());
    }

    /**
     *
     * KR  API 支付：
     */
    @Override
    public void zhifu(ZhifuInfo zhifuInfo) {
        // Float.valueOf and Integer.valueOf throw NumberFormatException on non-numeric text, which
        // ends the payment before any SDK call.
        float gameMoney = Float.valueOf(zhifuInfo.getGameCash());
        int gameYuanBaoNum = Integer.valueOf(zhifuInfo.getGameYuanbao());
        // The float is converted exactly and then rounded half-up to two decimals. "9.9" parses to
        // a float just below 9.9, whose exact BigDecimal is about 9.8999996, and setScale(2) gives
        // 9.90.
        BigDecimal bigdmodul = new BigDecimal(gameMoney);
        BigDecimal moneybd = bigdmodul.setScale(2, BigDecimal.ROUND_HALF_UP);
        // A channel name containing "googleplay" goes to Google billing and every other channel
        // goes to OneStore. The same rounded amount fills both money arguments, and an empty
        // string fills the fourth text slot.
        if (projectInfo().getChannel().contains("googleplay")) {
            BJMGFSdk.getInstance().googlePay(moneybd, moneybd, gameYuanBaoNum,
                    zhifuInfo.getRoleId(),
                    zhifuInfo.getServerId(),
                    "",
                    projectInfo().getChannel(),
                    zhifuInfo.getGameProductId(),
                    zhifuInfo.getGameProductName(),
                    zhifuInfo.getGameOrderNo());
        }else{
            BJMGFSdk.getInstance().oneStorePay(moneybd, moneybd, gameYuanBaoNum,
                    zhifuInfo.getRoleId(),
                    zhifuInfo.getServerId(),
                    "",
                    projectInfo().getChannel(),
                    zhifuInfo.getGameProductId(),
                    zhifuInfo.getGameProductName(),
                    zhifuInfo.getGameOrderNo());
        }
    }

    @Override
    public void enterGame(Params params) {
        // Only copies the current role into the AppGameInfo singleton; nothing is sent to BJMGFSdk
        // here.
        Debugger.d("enterGame:" + roleInfo().getServerId());
        AppGameInfo.getInstance().setRoleId(roleInfo().getId());
        AppGameInfo.getInstance().setRoleName(roleInfo().getName());
        AppGameInfo.getInstance().setRoleLevel(roleInfo().getLevel());
        AppGameInfo.getInstance().setServerId(roleInfo().getServerId());
        AppGameInfo.getInstance().setServerName(roleInfo().getServerName());
        AppGameInfo.getInstance().setProfessionId(roleInfo().getProfession());
        AppGameInfo.getInstance().setUnionId(roleInfo().getPartyId());
        AppGameInfo.getInstance().setUnionName(roleInfo().getParty());
    }

    @Override
    public void exitGame() {
        BJMGFSdk.getInstance().sdkExit(getActivity());
    }
    /**
     * 登陆校验的其他参数
     * @param requestParamsMap  Login 验证参数
     */
    @Override
    public void loginRequestParams(Map<String, String> requestParamsMap) {
        // Adds the last value given to setLanguage, or an empty string if none was set, under the
        // key "local".
        requestParamsMap.put("local",language);
    }




    /**
     * Activity 生命周期
     */
    @Override
    public void onStart() {
        BJMGFSdk.getInstance().onStart(getActivity());
    }

    @Override
    public void onPause() {
        BJMGFSdk.getInstance().onPause(getActivity());
    }

    @Override
    public void onResume() {
        BJMGFSdk.getInstance().onResume(getActivity());
    }
    @Override
    public void onStop() {
        BJMGFSdk.getInstance().onStop(getActivity());
    }

    @Override
    public void onDestroy() {
        BJMGFSdk.getInstance().onDestroy(getActivity());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super runs first, then the SDK gets the result. Any exception from logging or from the
        // SDK is caught and printed, so it does not reach the Activity.
        super.onActivityResult(requestCode, resultCode, data);
        try {
            Debugger.i("onActivityResult,requestCode:"+requestCode+",resultCode:"+resultCode+",data:"+(data != null ? data.getDataString() : null));
            BJMGFSdk.getInstance().onActivityResult(requestCode,resultCode,data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     *  Extend
     *
     */
    public void setExtend(Params params){
        String extendEvent = params.getString("extend_event");
        // A switch on a null String throws NullPointerException, so extend_event must be present.
        // Unknown event names fall to default and do nothing.
        switch (extendEvent){
            case "extend_event_show_accountManage":
                showUserHome();
                break;
            case "extend_event_naver_bind":
                u3dNaverBind();
                break;
            case "extend_event_open_cafeForum":
                openCafeForum();
                break;
            case "extend_event_query_bindStatus":
                queryNaverBindStatus();
                break;
            default:
                break;
        }
    }

    /**
     * get all shop item information[无回调]
     */
    public void eventGetItems(Params params) {
        String shopItems = "";
        // A missing extend_param_shopItems leaves null here, and the split below then throws.
        shopItems = params.getString("extend_param_shopItems");

        Debugger.i("getAllShopItemsParams,shopItems = " + shopItems);
        // Splits the SKU list on "|", escaped because split takes a regex: "a|b" queries a and b.
        // Unlike getShopItems there is no Google connection check and no callUnity reply; results
        // go only through onProxyToGame.
        GoogleHelpSDK.getInstance().queryGoogleShopInfoBySkuList(shopItems.split("\\|"), "inapp", new GoogleShopInfoCallback() {
            @Override
            public void onSuccess(String sku) {
                Debugger.i("getAllShopItemsParams,result = " + sku);
                // fastjson parses the SDK's result string into a JSON value before it is wrapped
                // in a success event.
                ToolHelper.gameProxyTool().onProxyToGame("event_get_allShopItems_success", ToolHelper.gameProxyTool().createEventWithSuccess("doGetAllShopItemsParams", JSON.parse(sku),""));
            }

            @Override
            public void onError(String code, String msg) {
                ToolHelper.gameProxyTool().onProxyToGame("event_get_allShopItems_failed", ToolHelper.gameProxyTool().createEventWithFail("doGetAllShopItemsParams", msg));
            }
        });
    }

    private void getShopItems(String shopItems){
        Debugger.i("getAllShopItemsParams,shopItems = " + shopItems);

        // Without a Google connection the query is skipped, and both channels get a failure event
        // with a fixed message.
        if (AppInfoData.isConnectGoogle()){
            GoogleHelpSDK.getInstance().queryGoogleShopInfoBySkuList(shopItems.split("\\|"), "inapp", new GoogleShopInfoCallback() {
                @Override
                public void onSuccess(String sku) {
                    Debugger.i("getAllShopItemsParams,result = " + sku);
                    // Each outcome is reported twice: once as a string to Unity through callUnity
                    // and once as an event through onProxyToGame.
                    ToolHelper.gameProxyTool().callUnity(ToolHelper.gameProxyTool().createEventWithSuccess("doGetAllShopItemsParams", JSON.parse(sku),"").toString());
                    ToolHelper.gameProxyTool().onProxyToGame("event_get_allShopItems_success", ToolHelper.gameProxyTool().createEventWithSuccess("doGetAllShopItemsParams", JSON.parse(sku),""));
                }

                @Override
                public void onError(String code, String msg) {
                    ToolHelper.gameProxyTool().callUnity(ToolHelper.gameProxyTool().createEventWithFail("doGetAllShopItemsParams",msg).toString());
                    ToolHelper.gameProxyTool().onProxyToGame("event_get_allShopItems_failed", ToolHelper.gameProxyTool().createEventWithFail("doGetAllShopItemsParams", msg));
                }
            });
        }else{
            ToolHelper.gameProxyTool().callUnity(ToolHelper.gameProxyTool().createEventWithFail("doGetAllShopItemsParams","current devices is not connect google").toString());
            ToolHelper.gameProxyTool().onProxyToGame("event_get_allShopItems_failed", ToolHelper.gameProxyTool().createEventWithFail("doGetAllShopItemsParams", "current devices is not connect google"));
        }
    }
    /**
     * get all shop item information[有回调]
     * @param params
     */
    public void getAllShopItemsParams(Params params) {
        String shopItems = "";
        // Reads the key "shopItems", not "extend_param_shopItems" as eventGetItems does.
        shopItems = params.getString("shopItems");
        Debugger.i("getAllShopItemsParams,shopItems = " + shopItems);
        getShopItems(shopItems);
    }

    /**
     * The u3d methods below only unpack named Params entries and call the matching public method.
     */
    public void u3dFBShare(Params params) {
        String contentUrl = params.getString("contentUrl");
        facebookShare(contentUrl);
    }
    public void u3dNaverBind() {
        bind();
    }
    public void u3dDoOpenCafeForum() {
        openCafeForum();
    }
    public void u3dDoQueryNaverBindStatus() {
        queryNaverBindStatus();
    }
    public void u3dNaverPostArticle(Params params) {
        String imagePath = params.getString("imagePath");
        naverPostArticle(imagePath);
    }
    public void u3dSetLanguage(Params params) {
        String language = params.getString("language");
        setLanguage(language);
    }
    public void u3dUnbind() {
        unbind();
    }
    public void u3dShowUserHome() { showUserHome(); }
    public void facebookShare( String contentUrl) {
        BJMGFSdk.getInstance().facebookShare(getActivity(), contentUrl, new FacebookShareCallback());
        // Records a collection event tagged "Facebook" right after starting the share, without
        // waiting for FacebookShareCallback.
        AcquisitionTools.getInstance().collectEvent(getContext(), "1", "", "Facebook", "");
    }
    public void bind() {
        // Nothing is returned here; KrNaverCallback, passed to initSdk, has the naverBindSuccess
        // and showError handlers that forward bind results to the game.
        BJMGFSdk.getInstance().bindNaver(getActivity());
    }
    public void openCafeForum() {
        BJMGFSdk.getInstance().callCafe(getActivity());
    }
    public void queryNaverBindStatus() {
        // KrNaverCallback, passed to initSdk, has the matching getIsBindNaver handler that
        // forwards a bind state to the game.
        BJMGFSdk.getInstance().getIsBindNaver(getActivity());
    }
    public void naverPostArticle(String imagePath) {
        BJMGFSdk.getInstance().callCafeImageWrite(getActivity(),imagePath);
    }
    public void unbind() {
        BJMGFSdk.getInstance().unBindNaver(getActivity());
    }
    public void showUserHome(){
        BJMGFSdk.getInstance().openAccountCenter(getActivity());
    }
    public void setLanguage(String lang){
        // Stores null or empty as given; unlike NetworkComponent.setLanguage, there is no "cn"
        // fallback.
        this.language = lang;
    }

}
