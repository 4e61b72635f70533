package com.dratetor.router.utils;

/**
 * 未找到组件
 */
public class NotFoundComponentException extends Exception {

    private final String msg;

    public NotFoundComponentException(String name) {
        super("not found component : " + name);
        this.msg = "not found component : " + name;
    }

    public String getMsg() {
        return msg;
    }
}
