/*
 * Base thread for the network checks. One constructor keeps an Activity and the other keeps a list
 * of targets. Subclasses override run to fill msg and isOk, then report the outcome through
 * listener.
 */
package org.bravivia.network.task;

import android.app.Activity;

import java.util.List;

import org.bravivia.network.INetWorkCallback;

/**
 * 检测任务父类
 */
public class Task extends Thread {
    protected INetWorkCallback listener;
    protected Activity activity;
    protected List<String> urlList;

    /**
     * Starts true, and the tasks here only ever clear it, so a single failed target marks the
     * whole check as failed.
     */
    protected boolean isOk = true;
    protected String msg = "";

    /**
     * 任务初始化
     *
     * @param activity 上下文
     * @param listener 检测结果回调
     */
    public Task(Activity activity, INetWorkCallback listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public Task(List<String> urlList, INetWorkCallback listener) {
        this.listener = listener;
        this.urlList = urlList;
    }


    @Override
    public void run() {
        super.run();
    }
}
