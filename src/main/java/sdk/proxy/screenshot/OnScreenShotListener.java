/*
 * Callback for screenshot outcomes, receiving an image path on success or a message on failure.
 */
package sdk.proxy.screenshot;

public interface OnScreenShotListener {
    void onScreenShot(String imagePath);

    void onReceiveScreenShotFailure(String message);
}
