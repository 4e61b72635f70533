package com.sydatec.core;

/**
 * 安卓键盘高度变化监听类
 */
public interface KeyboardHeightObserver {
    /**
     * on keyboard height change
     *
     * @param height           keyboard height
     */
    void onKeyboardHeightChanged(int height, int orientation);
}
