package com.google.pay.utils.google;

public class IabException extends Exception{
    /**
     * 构造
     * @param response
     * @param message
     */
    public IabException(int response,String message){
        // Every constructor chain ends in the (IabResult, Exception) constructor.
        this(new IabResult(response,message));
    }

    /**
     *构造 自定义错误详情
     * @param r
     */
    public IabException(IabResult r){
        this(r,null);
    }

    /**
     * 构造
     * @param response
     * @param message
     * @param cause
     */
    public IabException(int response,String message,Exception cause){
        this(new IabResult(response,message),cause);
    }

    /**
     * 构造
     * @param r
     * @param cause
     */
    public IabException(IabResult r,Exception cause){
        // The exception message comes from r, so r must not be null.
        super(r.getMessage(),cause);
        mResult=r;
    }

    /**
     * 返回错误
     * @return
     */
    public IabResult getResult(){
        return mResult;
    }

    /**
     * This field is package-visible and not final.
     */
    IabResult mResult;

}
