/*
 * Starts YCBasic when the framework attaches a context to this service component, after the
 * superclass has handled that context.
 */
package com.GF.framework.component;

import android.content.Context;

import com.GF.framework.YCBasic;
import com.dratetor.router.component.ServiceComponent;

public class YcComponent extends ServiceComponent {

    @Override
    public void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        YCBasic.getInstance().init();
    }
}
