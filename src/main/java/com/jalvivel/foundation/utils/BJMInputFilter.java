package com.jalvivel.foundation.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 账号输入框只接受字母和数字
 */
public class BJMInputFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = new StringBuilder();
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')) {
                kept.append(c);
            }
        }
        return kept.length() == end - start ? null : kept.toString();
    }
}
