package com.google.pay.utils.google;

public class PurchaseGlobalData {
    /**
     * Shared purchase slot; it stays null until a caller sets it.
     */
    public Purchase item;
    private PurchaseGlobalData(){

    }
    private static PurchaseGlobalData instance;

    /**
     * The instance is created lazily on first call and then reused.
     */
    public static PurchaseGlobalData getDefault(){
        if(instance == null){
            synchronized (PurchaseGlobalData.class){
                if(instance == null){
                    instance = new PurchaseGlobalData();
                }
            }
        }
        return instance;
    }
}
