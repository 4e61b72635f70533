/*
 * Page that shows the SDK version and a back control. Its back behaviour depends on mTag. A value
 * of 2, which DockAccountPage passes, returns to the previous page. Any other value, including 0
 * from the three-argument constructor, quits. The back click and goBack follow the same rule.
 */
package com.obbedex.sdk.krself.ui.view.account_center.impl;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvivel.foundation.bean.AppInfoData;
import com.jalvivel.foundation.ui.activity.BJMGFActivity;
import com.jalvivel.foundation.ui.page.BaseActivityPage;
import com.jalvivel.foundation.ui.page.PageManager;
import com.dratetor.proxy.utils.ReflectUtil;

/**
 * BJMGF版本信息展示界面
 */

public class DockAboutPage extends BaseActivityPage {

    private final String TAG = DockAboutPage.class.getSimpleName();


    private RelativeLayout mBackLayout = null;
    // 版本号
    private TextView versionTextView;
    /**
     * Defaults to 0 when the three-argument constructor is used, which makes back quit.
     */
    private int mTag;

    public DockAboutPage(Context context, PageManager manager, BJMGFActivity activity) {
        super(ReflectUtil.getLayoutId(context, "bjmgf_sdk_dock_about_page"),
                context, manager, activity);
    }

    public DockAboutPage(Context context, PageManager manager, BJMGFActivity activity, int tag) {
        super(ReflectUtil.getLayoutId(context, "bjmgf_sdk_dock_about_page"),
                context, manager, activity);
        mTag = tag;
    }

    @Override
    public void onCreateView(View view) {
        mBackLayout = (RelativeLayout) view.findViewById(ReflectUtil
                .getViewId(context, "bjmgf_sdk_about_closeLlId"));
        versionTextView = (TextView) view.findViewById(ReflectUtil
                .getViewId(context, "bjmgf_sdk_version_TvId"));

        mBackLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mTag == 2) {
                    manager.previousPage();
                } else {
                    quit();
                }
            }
        });

        // 使用AppInfoData提供的版本号
        String version = AppInfoData.getVersion();
        // With no version, the text view keeps whatever the layout sets.
        if (!TextUtils.isEmpty(version)) {
            // A version of "1.2.0", for example, is shown as "V 1.2.0".
            versionTextView.setText("V " + version);
        }

        super.onCreateView(view);
    }

    @Override
    public void goBack() {
        // Same rule as the back click: 2 steps back one page, anything else quits.
        if (mTag == 2) {
            manager.previousPage();
        } else {
            quit();
        }
    }

    /**
     * Nothing to refresh; all setup happens in onCreateView.
     */
    @Override
    public void setView() {

    }
}
