package com.jalvivel.foundation.utils;

import java.util.Currency;

/**
 * 货币符号与价格
 */
public class CurrencyUtils {

    public static String getCurrencySymbol(String currencyCode) {
        try {
            return Currency.getInstance(currencyCode).getSymbol();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 从 "₩1,200" 一类的价格文本中取出数字 "1200"
     */
    public static String getPriceFromPriceStr(String priceStr) {
        if (priceStr == null) {
            return "";
        }
        StringBuilder price = new StringBuilder();
        for (char c : priceStr.toCharArray()) {
            if ((c >= '0' && c <= '9') || c == '.') {
                price.append(c);
            }
        }
        return price.toString();
    }
}
