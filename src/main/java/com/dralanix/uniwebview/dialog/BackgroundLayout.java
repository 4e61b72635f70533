package com.dralanix.uniwebview.dialog;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * HUD 的圆角背景
 */
public class BackgroundLayout extends LinearLayout {

    private final GradientDrawable background = new GradientDrawable();

    public BackgroundLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackground(background);
    }

    public void setBaseColor(int color) {
        background.setColor(color);
    }

    public void setCornerRadius(float radius) {
        background.setCornerRadius(radius);
    }
}
