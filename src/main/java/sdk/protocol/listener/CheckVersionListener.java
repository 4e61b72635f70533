/*
 * Single callback that receives a version-check result as a string.
 */
package sdk.protocol.listener;

public interface CheckVersionListener {

    void callback(String result);
}
