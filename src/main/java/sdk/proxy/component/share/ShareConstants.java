/*
 * Holds the fixed values the share component reads: two JSON objects keyed by numeric app id
 * strings, Android package names of external apps, app id strings, event tags and the integer
 * share-type codes. Nothing here is computed at run time.
 */
package sdk.proxy.component.share;

public class ShareConstants {

    /**
     * Each key here also appears in APP_URL_JSON, so one app id string looks up both a display
     * title and a URL.
     */
    public static final String APP_TITLE_JSON = "{\"18\": \"熹妃传\",\"25\": \"破军天下\",\"26\": \"京门风月\",\"29\": \"幻宠大陆\",\"30\": \"熹妃Q传\",\"32\": \"宫廷计手游\",\"34\": \"帝王雄心\",\"35\": \"心跳计划\",\"38\": \"浮生为卿歌\",\"41\": \"化芯物语\"}";

    public static final String APP_URL_JSON = "{\"18\": \"http://game18.example/\",\"25\": \"http://game25.example/\",\"26\": \"http://game26.example/\",\"29\": \"http://game29.example/\",\"30\": \"http://game30.example/\",\"32\": \"http://game32.example/\",\"34\": \"http://game34.example/\",\"35\": \"http://game35.example/\",\"38\": \"http://game38.example/\",\"41\": \"http://game41.example/\"}";

    /**
     * One Android package name per external share target app.
     */
    public static final String PACKAGE_NAME_WECHAT = "com.tencent.mm";
    public static final String PACKAGE_NAME_QQ = "com.tencent.mobileqq";
    public static final String PACKAGE_NAME_SINA = "com.sina.weibo";
    public static final String PACKAGE_NAME_FB = "com.facebook.katana";
    public static final String PACKAGE_NAME_TW = "com.twitter.android";
    public static final String PACKAGE_NAME_WHATSAPP = "com.whatsapp";
    public static final String PACKAGE_NAME_LINE = "jp.naver.line.android";
    public static final String PACKAGE_NAME_HWY = "com.GF.platform";

    /**
     * These ids use the same string form as the JSON keys, but only 26 and 35 appear in those
     * maps; 40 and 39 have no title or URL there.
     */
    public static final String GAME_APPID_JMFY = "26";
    public static final String GAME_APPID_XTJH = "35";
    public static final String GAME_APPID_JLSS = "40";
    public static final String GAME_APPID_ZZFS = "39";

    /**
     * Name of the logged share event; the two values below mark a click and a successful share,
     * kept as strings rather than ints.
     */
    public static final String SHARE_EVENT = "share_click";
    public static final String SHARE_CONST_CLICK = "1";
    public static final String SHARE_CONST_SHARE_SUCCESS = "4";

    public static final int SHARE_TYPE_TEXT = 0;     //分享是文字类型
    public static final int SHARE_TYPE_IMAGE = 1;    //分享是图片类型
    public static final int SHARE_TYPE_LINK = 2;    //分享是链接类型
}
