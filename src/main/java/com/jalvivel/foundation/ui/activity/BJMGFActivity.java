package com.jalvivel.foundation.ui.activity;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.ViewGroup;

import com.jalvivel.foundation.R;
import com.jalvivel.foundation.event.AccountEvent;
import com.jalvivel.foundation.ui.page.BaseActivityPage;
import com.jalvivel.foundation.ui.page.PageManager;
import com.jalvivel.foundation.ui.page.ViewPage;

import de.greenrobot.event.EventBus;

/**
 * SDK 页面的 activity 容器：创建后发出 AccountEvent，由 SDK 放入第一个页面
 */
public class BJMGFActivity extends Activity {

    /** intent 中的 AccountEvent 事件 id */
    public static final String EVENT_ID = "eventId";

    private PageManager manager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ft_foundation_sdk_activity);
        manager = new PageManager((ViewGroup) findViewById(R.id.ft_foundation_sdk_activity_root), new Runnable() {
            @Override
            public void run() {
                finish();
            }
        });
        EventBus.getDefault().post(new AccountEvent(getIntent().getIntExtra(EVENT_ID, 0), this, manager, this));
    }

    public int getThemeId() {
        try {
            return getPackageManager().getActivityInfo(getComponentName(), 0).getThemeResource();
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    @Override
    public void onBackPressed() {
        ViewPage page = manager.getCurrentPage();
        if (page instanceof BaseActivityPage && page.canBack()) {
            ((BaseActivityPage) page).goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        manager.clean();
        super.onDestroy();
    }
}
