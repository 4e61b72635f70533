/*
 * Helpers for hiding the soft keyboard when a touch lands outside the focused text field. One
 * tests the touch against the field's bounds, and the other asks the input method manager to hide
 * the keyboard for a window token.
 */
package com.obbedex.sdk.krself.utils;

import android.content.Context;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyBoardUtil {
    /**
     * 判断是否需要隐藏键盘：焦点在EditText上且点击位置在其外部
     */
    public static boolean isShouldHideKeyboard(View v, MotionEvent event) {
        // A null or non-EditText focus returns false, so the keyboard stays. The comparisons are
        // strict, so a touch exactly on an edge counts as outside. For example, a field at left 10
        // with width 100 spans 10 to 110, and a touch at x 110 returns true.
        if (v != null && v instanceof EditText) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }
    /**
     * 隐藏软键盘
     */
    public static void hideKeyboard(IBinder token, Context context) {
        // A null token, such as one from a view not attached to a window, is ignored.
        // HIDE_NOT_ALWAYS leaves the keyboard open if it was shown with SHOW_FORCED.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
