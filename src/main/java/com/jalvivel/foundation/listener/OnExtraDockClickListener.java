/*
 * Callback for taps on extra dock entries, each identified by one of the int constants 0 to 8
 * passed to onClick.
 */
package com.jalvivel.foundation.listener;

/**
 * 额外扩展的停靠服务点击监听
 */
public interface OnExtraDockClickListener {
    public int ACCOUNT = 0;
    public int CUSTOMER = 1;
    public int BIND = 2;
    public int ABOUT = 3;
    public int INVITE = 4;
    public int PRIZE = 5;
    public int RAIDERS = 6;
    public int COMMUNITY = 7;
    public int FACEBOOK = 8;

    boolean onClick(int id);
}
