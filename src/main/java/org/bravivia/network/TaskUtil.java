/*
 * Kinds of network check; register builds the run list from them and execute maps each one to a
 * task.
 */
package org.bravivia.network;

public enum  TaskUtil {
    PING,DEVICE,SOCKET,DNS,HTTP_HTTPS
}
