package com.sydatec.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;

import com.GF.framework.SDKProxyManager;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Paths;

import server.DownloadApi;
import server.PublisherServer;

public class UpdateDownloadTest extends KrTestBase {

    /** The next activity started with the action, within 10 s. */
    private static Intent started(String action) {
        long end = System.currentTimeMillis() + 10000;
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
    public void newerBuildOnTheServerMakesDoInitDownloadTheApkAndOpenTheInstaller() throws Exception {
        server.release(2);
        SDKProxyManager.SendToSDKProxy("{\"eventName\":\"doInit\",\"eventData\":{}}");
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        Intent install = started(Intent.ACTION_VIEW);
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertArrayEquals(DownloadApi.GAME_APK, Files.readAllBytes(Paths.get(install.getData().getPath())));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // a forced update: the game is not told that init is done
        assertTrue(UnityPlayer.getMessages().toString(), UnityPlayer.getMessages().stream().noneMatch(m -> m.contains("doInit")));
    }

    @Test
    public void aRefusedVersionCheckFailsDoInitAndItsRetryGoesOn() {
        PublisherServer.Handler checkVersion = server.route("checkVersion.do", request -> PublisherServer.answer("1", "busy", null));
        try {
            assertEquals("101", init().getString("code"));
        } finally {
            server.route("checkVersion.do", checkVersion);
        }
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertEquals("100", awaitUnity("doInit").getString("code"));
    }

    @Test
    public void sdSizesComeFromTheSdcard() {
        Device.mountSdcard();
        assertEquals("16.0", SDKProxyManager.GetSDKValue("SdTotalSize"));
        assertEquals("6.0", SDKProxyManager.GetSDKValue("SdAvailableSize"));
    }
}
