package com.obbedex.http.config;

/**
 * 请求方式
 */
public enum HttpMethod {
    GET,
    POST
}
