package com.obbedex.http.bean;

/**
 * 服务器统一返回格式 {"code":..,"msg":..,"obj":..}，obj 保留原始 JSON 文本
 */
public class BackResultBean {
    private int code;
    private String msg;
    private String obj;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getObj() {
        return obj;
    }

    public void setObj(String obj) {
        this.obj = obj;
    }
}
