package com.jalvivel.foundation.bean;

/**
 * 版本检查结果（appCheck 返回的 obj）
 */
public class UpdateBean {

    private int isForceUpdate;//0 不更新，1 强制更新，其他 可选更新
    private String forceUpdateUrl;
    private String version;

    public int getIsForceUpdate() {
        return isForceUpdate;
    }

    public void setIsForceUpdate(int isForceUpdate) {
        this.isForceUpdate = isForceUpdate;
    }

    public String getForceUpdateUrl() {
        return forceUpdateUrl;
    }

    public void setForceUpdateUrl(String forceUpdateUrl) {
        this.forceUpdateUrl = forceUpdateUrl;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
