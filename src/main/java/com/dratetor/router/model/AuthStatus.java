package com.dratetor.router.model;

/**
 * @Description: 认证状态 渠道SDK的状态
 */

public enum  AuthStatus {

    /**
     * 青年
     */
    YOUNG,
    /**
     * 未成年
     */
    NONAGE,
    /**
     * 成年
     */
    ADULT,
}
