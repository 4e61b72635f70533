package com.privitro.okhttp;

import java.net.Socket;

import org.jetbrains.annotations.Nullable;

public interface Connection {
    Route route();
    Socket socket();

    @Nullable
    Handshake handshake();

    Protocol protocol();

}
