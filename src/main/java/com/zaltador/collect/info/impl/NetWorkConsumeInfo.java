/*
 * Records a network request's type, URL and duration in milliseconds as strings. They are set by
 * the constructor or the setters and read back through Utils.getString. These three fields are not
 * written by the inherited writeToParcel, which sends only the ParamsInfo fields.
 */
package com.zaltador.collect.info.impl;

import com.zaltador.collect.info.ParamsInfo;
import com.zaltador.collect.utils.Utils;

public class NetWorkConsumeInfo extends ParamsInfo {
    private String askType = "";//请求类别
    private String askUrl = "";//请求地址
    private String time = "";//请求耗时，单位：毫秒

    public NetWorkConsumeInfo() {
    }

    /**
     * Arguments map one to one onto askType, askUrl and time. The inherited fields keep their
     * empty defaults.
     */
    public NetWorkConsumeInfo(String askType, String askUrl, String time) {
        this.askType = askType;
        this.askUrl = askUrl;
        this.time = time;
    }

    public String getAskType() {
        return Utils.getString(askType);
    }

    public void setAskType(String askType) {
        this.askType = askType;
    }

    public String getAskUrl() {
        return Utils.getString(askUrl);
    }

    public void setAskUrl(String askUrl) {
        this.askUrl = askUrl;
    }

    public String getTime() {
        return Utils.getString(time);
    }

    public void setTime(String time) {
        this.time = time;
    }
}
