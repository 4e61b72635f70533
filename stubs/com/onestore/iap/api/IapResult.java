// Stand-in for ONE store IAP API v5 IapResult (the result codes the app compares).
package com.onestore.iap.api;

public enum IapResult {
    RESULT_USER_CANCELED(1, "user canceled"),
    RESULT_ERROR(6, "error"),
    RESULT_NEED_LOGIN(10, "need login");

    private final int code;
    private final String description;

    IapResult(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public boolean equalCode(int code) {
        return this.code == code;
    }
}
