/*
 * Declares reading a whole InputStream into a String and a close helper for any Closeable.
 */
package sdk.proxy.protocol;

import java.io.Closeable;
import java.io.InputStream;

/**
 * 关于IO操作的工具类
 */
public interface IoToolProtocol {
    String inputStreamToString(InputStream mStream);

    void closeSilent(Closeable io);
}
