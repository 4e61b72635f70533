package com.dratetor.tracepath;

import android.content.Context;

/**
 * 在后台线程跟踪到主机的路由，结束后回调
 */
public class TraceRouteManger {

    private static TraceRouteManger instance;

    public static TraceRouteManger getInstance() {
        if (instance == null) {
            synchronized (TraceRouteManger.class) {
                if (instance == null) {
                    instance = new TraceRouteManger();
                }
            }
        }
        return instance;
    }

    public void startTracepath(Context context, final String host, final TraceRoute.TracepathListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                listener.end(new TraceRoute().trace(host));
            }
        }, "tracepath-" + host).start();
    }
}
