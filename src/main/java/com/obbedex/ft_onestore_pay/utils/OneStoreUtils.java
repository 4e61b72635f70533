package com.obbedex.ft_onestore_pay.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.obbedex.ft_logger.LogProxy;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

/**
 * OneStore 工具：保存 payload，校验购买签名
 */
public class OneStoreUtils {
    private static final String TAG = "OneStoreUtils";
    private static final String SIGNATURE_ALGORITHM = "SHA512withRSA";

    public static void savePayloadString(Context context, String payload) {
        context.getSharedPreferences("ONESTORE_PAYLOAD", Context.MODE_PRIVATE).edit().putString("payload", payload).commit();
    }

    /**
     * 用 OneStore 公钥校验购买数据的签名，没有公钥或签名不对时不通过
     */
    public static boolean verifyPurchase(String base64PublicKey, String signedData, String signature) {
        if (TextUtils.isEmpty(base64PublicKey) || TextUtils.isEmpty(signedData) || TextUtils.isEmpty(signature)) {
            LogProxy.e(TAG, "verifyPurchase: missing key, data or signature");
            return false;
        }
        try {
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(base64PublicKey, Base64.DEFAULT)));
            Signature sig = Signature.getInstance(SIGNATURE_ALGORITHM);
            sig.initVerify(key);
            sig.update(signedData.getBytes("UTF-8"));
            return sig.verify(Base64.decode(signature, Base64.DEFAULT));
        } catch (Exception e) {
            LogProxy.e(TAG, "verifyPurchase: " + e.getMessage());
            return false;
        }
    }
}
