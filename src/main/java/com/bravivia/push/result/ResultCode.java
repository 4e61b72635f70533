/*
 * Result codes: Succ is 0 and Fail is derived as Succ + 1, which gives 1.
 */
package com.bravivia.push.result;

public class ResultCode {

    public static final int  Succ = 0;
    public static final int Fail = Succ + 1;
}
