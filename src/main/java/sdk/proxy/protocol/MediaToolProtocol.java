/*
 * Declares a single call that inserts a video, identified by a string argument, into the photo
 * album.
 */
package sdk.proxy.protocol;

/**
 * 通知相册
 */
public interface MediaToolProtocol {
    void insertVideoIntoPhoto(String msg);
}
