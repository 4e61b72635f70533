/*
 * Forwards a payment error to the collection tool only when the interface name is "111". Every
 * other value, including the other listed codes, is dropped.
 */
package com.obbedex.sdk.krself.utils;

import android.content.Context;

import com.zaltador.collect.tools.AcquisitionTools;

public class ExceptionCollectionUtils {
    public static void upLoadPaymentException(Context context,String action,String intefaceName, String netWordCode,
                                              String reason ){
        // intefaceName must not be null, because a switch on a String calls hashCode on it.
        switch (intefaceName){
            case "111":
                AcquisitionTools.getInstance().collectNetWorkError(context, action, "111", netWordCode,reason);
                break;
            case "113":
            case "110":
            case "116":
            case "115":
            case "114":
            case "112":
            default:
                break;
        }
    }
}
