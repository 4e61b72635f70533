/*
 * Static accessors that read single values by rt_sdk_ keys from the intent params of the channel
 * plugin that FTMediator resolves from the project's channel code. Each call repeats that lookup,
 * so it returns whatever the plugin holds at that moment. Every getter except getType returns the
 * stored string as it is and lets any exception reach the caller.
 */
package gf.roundtable.util;

public class ChannelTool {

    /**
     * 用户名
     */
    public static String getPassport() {
        return FTMediator.getInstance().getChannel().getIntentParams().getString("rt_sdk_login_passport");
    }

    /**
     * 密码
     */
    public static String getPassword() {
        return FTMediator.getInstance().getChannel().getIntentParams().getString("rt_sdk_login_password");
    }

    /**
     * uid
     */
    public static String getUid() {
        return FTMediator.getInstance().getChannel().getIntentParams().getString("rt_sdk_login_uid");
    }

    /**
     * token
     */
    public static String getToken() {
        return FTMediator.getInstance().getChannel().getIntentParams().getString("rt_sdk_login_token");
    }

    /**
     * 登录类型
     */
    public static String getLoginType() {
        return FTMediator.getInstance().getChannel().getIntentParams().getString("rt_sdk_login_type");
    }


    /**
     * 渠道sid
     */
    public static String getSid() {
        return FTMediator.getInstance().getChannel().getIntentParams().getString("rt_sdk_sid");
    }


    /**
     * pp
     */
    public static String getPp() {
        return FTMediator.getInstance().getChannel().getIntentParams().getString("rt_sdk_pp");
    }


    /**
     * time
     */
    public static String getTime() {
        return FTMediator.getInstance().getChannel().getIntentParams().getString("rt_sdk_time");
    }

    /**
     * type，无法解析时为0
     */
    public static int getType() {
        // Defaults to 0, and any exception is swallowed, whether from a null value, a non-numeric
        // value or a failed channel lookup. For example, "12" gives 12 while "abc" gives 0.
        int result = 0;
        try {
            result = Integer.parseInt(FTMediator.getInstance().getChannel().getIntentParams().getString("rt_sdk_type"));
        } catch (Exception e) {
        }
        return result;
    }


    /**
     * channel
     */
    public static String getChannel() {
        return FTMediator.getInstance().getChannel().getIntentParams().getString("rt_sdk_channel");
    }


    /**
     * 提审标识
     */
    public static String getAdCode() {
        return FTMediator.getInstance().getChannel().getIntentParams().getString("rt_sdk_ad_code");
    }


    /**
     * msg
     */
    public static String getMsg() {
        return FTMediator.getInstance().getChannel().getIntentParams().getString("rt_sdk_msg");
    }

}
