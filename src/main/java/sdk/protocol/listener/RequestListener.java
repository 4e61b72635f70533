/*
 * Receives the string result of a request that was made with it.
 */
package sdk.protocol.listener;

public interface RequestListener {

    void callback(String result);

}
