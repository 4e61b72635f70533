package com.zaltador.collect;

public final class R {
    private R() {
    }
}
