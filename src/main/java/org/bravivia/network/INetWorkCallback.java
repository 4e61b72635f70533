/*
 * Callback for a network diagnosis: one pass/fail report per check kind, end when the run
 * finishes, or error with a message.
 */
package org.bravivia.network;

public interface INetWorkCallback {
    public void ping(boolean bool);
    public void device(boolean bool);
    public void socket(boolean bool);
    public void dns(boolean bool);
    public void http_https(boolean bool);
    public void end();
    public void error(String msg);
}
