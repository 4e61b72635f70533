package com.dratetor.router.protocol;

/**
 * 基础库资源引用
 */
public final class R {


    private R() {

    }


}
