package com.dratetor.channel.util;

/**
 * 资源类
 */
public final class R {

    private R() {}

    public static final class string {
        public static final int app_name=2131230720;

        private string() {}
    }
}
