/*
 * Callback that receives only a result code, either ResultCode.Succ or ResultCode.Fail, from the
 * bind task.
 */
package com.bravivia.push.result;

public interface RegisterResult {

    public void result(int code);
}
