/*
 * Read-only view of a connection, exposing its route, socket, protocol and an optional TLS
 * handshake.
 */
package com.privitro.okhttp;

import java.net.Socket;

import org.jetbrains.annotations.Nullable;

import okhttp3.Handshake;
import okhttp3.Protocol;
import okhttp3.Route;

public interface Connection {
    Route route();
    Socket socket();

    @Nullable
    Handshake handshake();

    Protocol protocol();

}
