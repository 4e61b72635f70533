package com.sydatec.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;

import com.GF.framework.SDKProxyManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Paths;

import sdk.proxy.component.ResponseHandler;
import server.DownloadApi;

// The version check that hands ResponseHandler its update comes with the KR channel component (issue 4): these
// tests start from what checkVersion.do answers for a forced APK update (isForceUpdate 1 and its forceUpdateUrl).
public class UpdateDownloadTest extends GameTestBase {

    private static final String APK_URL = "http://127.0.0.1:18765/download/game.apk";

    private static AlertDialog forcedUpdate(String url) {
        ResponseHandler.getInstance().startUpdate("1", url);
        idle(50);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        return dialog;
    }

    /** The next activity started with the action, within the time. */
    private static Intent started(String action, long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            idle(20);
            for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (action.equals(intent.getAction())) {
                    return intent;
                }
            }
        } while (System.currentTimeMillis() < end);
        return null;
    }

    @Test
    public void forcedUpdateDownloadsTheApkAndOpensTheInstaller() throws Exception {
        Device.mountSdcard();
        forcedUpdate(APK_URL);
        Intent install = started(Intent.ACTION_VIEW, 10000);
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertArrayEquals(DownloadApi.GAME_APK, Files.readAllBytes(Paths.get(install.getData().getPath())));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void failedDownloadLeavesTheForcedDialogForAnotherTry() {
        Device.mountSdcard();
        Dialog dialog = forcedUpdate("http://127.0.0.1:18765/download/missing.apk");
        Dialog progress = ShadowDialog.getLatestDialog();
        assertNull(started(Intent.ACTION_VIEW, 1000));
        assertFalse(progress.isShowing());
        assertTrue(dialog.isShowing());
    }

    @Test
    public void sdSizesComeFromTheSdcard() {
        Device.mountSdcard();
        assertEquals("16.0", SDKProxyManager.GetSDKValue("SdTotalSize"));
        assertEquals("6.0", SDKProxyManager.GetSDKValue("SdAvailableSize"));
    }
}
