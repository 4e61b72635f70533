/*
 * Declares project-level helpers for environment and first-run checks, click throttling, saving
 * and reading game info and keyed proxy info, UI and settings actions on an Activity, array
 * concatenation, obb path lookup, game exit and dp-to-pixel conversion.
 */
package sdk.proxy.protocol;

import android.app.Activity;

/**
 * 与项目有关的工具类
 */
public interface ProjectToolProtocol {
    boolean isEmulator();

    boolean isClassFounded(String classString);

    boolean isExec();

    boolean isFirstRun();

    void showToast(String message);

    boolean isFastClick();

    boolean isFristEnterGame();

    void saveGameInfo(String content);

    String getGameInfo();

    void saveProxyInfo(String key, String value);

    String getProxyInfoByKey(String key);

    void hideBottomUIMenu(Activity activity, boolean isHide);

    void openPermissionSettingActivity(Activity activity);

    /**
     * 合并数组
     */
    <T> T[] concat(T[] first, T[] second);

    /**
     * 获取配置的 Obb 文件名
     */
    String getObbPath();

    /**
     * 通知游戏退出游戏
     */
    void exitGame();

    int dip2px(float pxValue);

}
