/*
 * Reports the outcome of a permission request through separate success and error messages.
 */
package sdk.protocol.listener;

public interface PermissionListener {

    void requestSuccess(String message);

    void requestError(String message);
}
