/*
 * Delivers splash content as two string arrays, one of image URLs and one of image types.
 */
package sdk.protocol.listener;

public interface SplashListener {
    void success(String[] imageUrls, String[] imageTypes);
}
