package com.jalvivel.foundation.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.jalvivel.foundation.R;
import com.jalvivel.foundation.ui.page.BaseDialogPage;
import com.jalvivel.foundation.ui.page.PageManager;
import com.jalvivel.foundation.ui.page.ViewPage;

/**
 * SDK 页面的 dialog 容器，按页面类型由子类添加页面
 */
public class BJMGFDialog extends Dialog {

    protected PageManager manager;
    private final Activity mActivity;
    private final int pageType;

    public BJMGFDialog(Context context, Activity activity, int pageType) {
        this(context, R.style.ft_foundation_sdk_Dialog, activity, pageType);
    }

    public BJMGFDialog(Context context, int themeResId, Activity activity, int pageType) {
        super(context, themeResId);
        this.mActivity = activity;
        this.pageType = pageType;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.ft_foundation_sdk_dialog);
        manager = new PageManager((ViewGroup) findViewById(R.id.ft_foundation_sdk_dialog_root), new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        });
        createPage();
        fitScreenMode();
    }

    public int getPageType() {
        return pageType;
    }

    public Activity getActivity() {
        return mActivity;
    }

    /**
     * 子类在此添加第一个页面
     */
    protected void createPage() {
    }

    protected void fitScreenMode() {
        fitScreen(false);
    }

    /**
     * @param isFullScreen true 铺满屏幕，false 按内容大小
     */
    protected void fitScreen(boolean isFullScreen) {
        Window window = getWindow();
        if (window != null) {
            int size = isFullScreen ? WindowManager.LayoutParams.MATCH_PARENT : WindowManager.LayoutParams.WRAP_CONTENT;
            window.setLayout(size, size);
        }
    }

    @Override
    public void onBackPressed() {
        ViewPage page = manager == null ? null : manager.getCurrentPage();
        if (page instanceof BaseDialogPage && page.canBack()) {
            ((BaseDialogPage) page).goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void dismiss() {
        if (manager != null) {
            manager.clean();
        }
        super.dismiss();
    }
}
