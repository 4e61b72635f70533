/*
 * Callback that receives a registration outcome code together with the token that was obtained.
 */
package com.bravivia.push.result;

public interface PlatformRegisterResult {

    public void result(int code,String token);
}
