package com.sydatec.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.WindowManager;

import com.GF.framework.SDKProxyManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class SplashTest extends GameTestBase {

    @Test
    public void splashShowsAtStartUntilTheGameClosesIt() {
        // MainActivity sends doSplash when it is created
        assertEquals("100", awaitUnity("doSplash").getString("code"));
        Dialog splash = ShadowDialog.getLatestDialog();
        assertTrue(splash.isShowing());
        assertTrue((splash.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);

        SDKProxyManager.SendToSDKProxy("{\"eventName\":\"doCloseSplash\"}");
        idle(50);
        assertFalse(splash.isShowing());
    }
}
