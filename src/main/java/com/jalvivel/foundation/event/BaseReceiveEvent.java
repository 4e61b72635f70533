package com.jalvivel.foundation.event;

/**
 * 页面接收的请求结果事件
 */
public class BaseReceiveEvent<T> {

    private int flag;
    private T data;

    public BaseReceiveEvent(int flag, T data) {
        this.flag = flag;
        this.data = data;
    }

    public int getFlag() {
        return flag;
    }

    public T getData() {
        return data;
    }
}
