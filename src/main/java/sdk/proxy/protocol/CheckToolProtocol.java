/*
 * Declares three yes-or-no environment checks covering root, debug state and Xposed presence.
 */
package sdk.proxy.protocol;

/**
 * 检测root,debug的工具类协议
 */
public interface CheckToolProtocol {

    boolean checkIsRoot();

    boolean checkIsDebug();

    boolean checkIsXposedExist();
}
