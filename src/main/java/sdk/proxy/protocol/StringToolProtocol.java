/*
 * Declares string helpers for converting between streams and strings in both directions, checking
 * emptiness, taking an MD5 digest, encoding bytes as hex and upper-casing a first letter.
 */
package sdk.proxy.protocol;

import java.io.InputStream;

/**
 * 关于 字符串 操作的工具类协议
 */
public interface StringToolProtocol {
    String convertStreamToString(InputStream is);
    InputStream convertStringToStream(String json);
    boolean isEmpty(CharSequence str);
    String MD5(String string);
    String bytesToHex(byte[] bytes);

    String toUpperCaseFirstOne(String strn);
}
