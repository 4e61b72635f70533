package com.melvirex.xinge.huawei;

public final class R {

    private R() {
    }
}
