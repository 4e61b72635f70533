/*
 * Builds a chainable progress HUD around a private Dialog subclass. The setters only store values
 * in outer fields, and the inner dialog reads them in onCreate, which runs when show first creates
 * it. Settings and a custom view therefore belong before the first show call. show and dismiss
 * both check isShowing first, so repeated calls do nothing.
 */
package com.dralanix.uniwebview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.GF.md.R;

public class KProgressHUD {
    public KProgressHUD(Context context) {
        this.mContext = context;
        // The dialog object exists from here, but its window and views are built only in onCreate.
        this.mProgressDialog = new ProgressDialog(context);
        this.mDimAmount = 0;
        this.mWindowColor = 0;
        this.mCornerRadius = 10;

        // Installs a SpinView as the default content; setCustomView replaces it.
        setStyle();
    }

    public static KProgressHUD create(Context context) {
        return new KProgressHUD(context);
    }

    public void dismiss() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    public boolean isShowing() {
        return mProgressDialog != null
                && mProgressDialog.isShowing();
    }

    public KProgressHUD setCancellable(boolean isCancellable) {
        this.mCancellable = isCancellable;
        return this;
    }

    public KProgressHUD setCornerRadius(float radius) {
        this.mCornerRadius = radius;
        return this;
    }

    /**
     * This only replaces the stored view; once initViews has run, the new view is not added to the
     * container.
     */
    public KProgressHUD setCustomView(View view) {
        if (view != null) {
            mProgressDialog.setView(view);
        } else {
            throw new RuntimeException("Custom view must not be null!");
        }
        return this;
    }

    /**
     * Specify the dimAmount
     *
     * @param dimAmount dim level from 0.0 ~ 1.0
     */
    public KProgressHUD setDimAmount(float dimAmount) {
        // Values outside 0 to 1 are ignored and the previous amount is kept, so setDimAmount(1.5f)
        // right after construction leaves it at 0.
        if (dimAmount >= 0 && dimAmount <= 1) {
            this.mDimAmount = dimAmount;
        }
        return this;
    }

    public KProgressHUD setStyle() {
        SpinView spinView = new SpinView(mContext);
        mProgressDialog.setView(spinView);
        return this;
    }

    /**
     * Specify the color in HUD window
     *
     * @param color color of HUD background
     */
    public KProgressHUD setWindowColor(int color) {
        this.mWindowColor = color;
        return this;
    }

    public KProgressHUD show() {
        if (!isShowing()) {
            mProgressDialog.show();
        }
        return this;
    }

    private Context mContext;
    private ProgressDialog mProgressDialog;

    private float mDimAmount;
    private float mCornerRadius;
    private int mWindowColor;

    private boolean mCancellable;

    /**
     * A progress dialog which can be used as a HUD style.
     */
    private class ProgressDialog extends Dialog {

        private View mView;

        /**
         * Construct base dialog
         *
         * @param context context the dialog runs in
         */
        public ProgressDialog(Context context) {
            super(context);
        }

        /**
         * Hands the stored color and radius to the layout's background view, then adds the chosen
         * view to the container at a fixed 60 by 60 pixels.
         */
        private void initViews() {
            BackgroundLayout mBackgroundLayout = (BackgroundLayout) findViewById(R.id.background);
            mBackgroundLayout.setBaseColor(mWindowColor);
            mBackgroundLayout.setCornerRadius(mCornerRadius);
            FrameLayout container = (FrameLayout) findViewById(R.id.container);
            // 60 ------------------------默认HUD窗口大小
            ViewGroup.LayoutParams lps = new ViewGroup.LayoutParams(60, 60);
            container.addView(mView, lps);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.kprogresshud_hud);
            Window window = getWindow();
            // The transparent window background leaves BackgroundLayout as the only visible box,
            // and FLAG_DIM_BEHIND with mDimAmount shades the screen behind it; at the default 0
            // nothing is shaded.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.dimAmount = mDimAmount;
            window.setAttributes(layoutParams);
            // Outside touches never close the HUD; back closes it only if setCancellable(true)
            // came before creation.
            setCanceledOnTouchOutside(false);
            setCancelable(mCancellable);

            initViews();
        }

        /**
         * A null view is ignored and the previous view stays.
         */
        public void setView(View view) {
            if (view != null) {
                mView = view;
            }
        }
    }
}
