package com.dralanix.uniwebview.dialog;

import android.content.Context;
import android.widget.ProgressBar;

/**
 * HUD 中间转动的等待图标
 */
public class SpinView extends ProgressBar {

    public SpinView(Context context) {
        super(context);
        setIndeterminate(true);
    }
}
