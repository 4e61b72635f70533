/*
 * Declares screen queries: an orientation flag, plus the height, width and screen description as
 * strings.
 */
package sdk.proxy.protocol;

/**
 * 获取屏幕信息的工具类协议
 */
public interface ScreenToolProtocol {
    boolean screenOrientation();

    String getHeight();

    String getScreen();

    String getWidth();
}
