package com.sydatec.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.provider.Settings;

import com.GF.framework.SDKProxyManager;
import com.dratetor.router.model.ProjectInfo;
import com.dratetor.router.pool.ProxyPool;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class PermissionTest extends GameTestBase {

    private static final String AUDIO = "android.permission.RECORD_AUDIO";
    private static final String CAMERA = "android.permission.CAMERA";
    // meta-data bjm_permission
    private static final String SDCARD = "android.permission.WRITE_EXTERNAL_STORAGE";
    private static final String PHONE = "android.permission.READ_PHONE_STATE";

    @Test
    public void checkPermissionsAnswersWhatTheHostDecided() {
        SDKProxyManager.SendToSDKProxy("{\"eventName\":\"doCheckPermissions\",\"eventData\":{\"permissions\":\"" + AUDIO + "`" + CAMERA + "\"}}");
        idle(50);
        assertArrayEquals(new String[]{AUDIO, CAMERA}, shadowOf(game.get()).getLastRequestedPermission().requestedPermissions);
        Device.answerPermissions(game.get(), AUDIO, CAMERA);
        assertEquals("100", awaitUnity("doCheckPermissions").getString("code"));

        SDKProxyManager.SendToSDKProxy("{\"eventName\":\"doCheckPermissions\",\"eventData\":{\"permissions\":\"" + SDCARD + "`" + PHONE + "\"}}");
        idle(50);
        Device.answerPermissions(game.get(), SDCARD);
        assertEquals("101", awaitUnity("doCheckPermissions").getString("code"));
    }

    @Test
    public void hasPermissionsTellsWhatIsGranted() {
        assertEquals("1", SDKProxyManager.GetSDKValue("HasSelfPermissions", CAMERA));
        assertEquals("1", SDKProxyManager.GetSDKValue("HasRequisiteSelfPermissions"));
        shadowOf(game.get().getApplication()).grantPermissions(CAMERA, SDCARD, PHONE);
        assertEquals("0", SDKProxyManager.GetSDKValue("HasSelfPermissions", CAMERA));
        assertEquals("0", SDKProxyManager.GetSDKValue("HasRequisiteSelfPermissions"));
        assertEquals("100", awaitUnity("doCheckRequisitePermissions").getString("code"));
    }

    @Test
    public void requisitePermissionsGoFromTipToRequestToGuideToSettings() {
        // sdk.xml permissionTipsType 1: tip first, guide when refused
        SDKProxyManager.SendToSDKProxy("{\"eventName\":\"doCheckRequisitePermissions\"}");
        AlertDialog tip = awaitAlert(null);
        assertTrue(message(tip).endsWith(text("us_permission_tip_msg")));
        click(tip, DialogInterface.BUTTON_NEGATIVE);
        assertArrayEquals(new String[]{SDCARD, PHONE}, shadowOf(game.get()).getLastRequestedPermission().requestedPermissions);

        Device.answerPermissions(game.get(), SDCARD);
        AlertDialog guide = awaitAlert(tip);
        assertEquals("《Security》\n" + text("us_permission_guide_msg_phone") + "\n", message(guide));
        click(guide, DialogInterface.BUTTON_NEGATIVE);
        // asked before and refused: the player is sent to the app's settings
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(game.get()).getNextStartedActivity().getAction());
        AlertDialog wait = awaitAlert(guide);
        assertEquals(text("us_permission_wait_msg"), message(wait));

        shadowOf(game.get().getApplication()).grantPermissions(PHONE);
        click(wait, DialogInterface.BUTTON_NEUTRAL);
        assertEquals("100", awaitUnity("doCheckRequisitePermissions").getString("code"));
    }

    @Test
    public void tipsTypeDecidesTipAndGuide() {
        ProjectInfo info = ProxyPool.getInstance().getProjectInfo();
        try {
            // 2: tip, no guide
            info.setPermissionTipsType("2");
            SDKProxyManager.SendToSDKProxy("{\"eventName\":\"doCheckRequisitePermissions\"}");
            AlertDialog tip = awaitAlert(null);
            click(tip, DialogInterface.BUTTON_NEGATIVE);
            Device.answerPermissions(game.get());
            assertEquals("101", awaitUnity("doCheckRequisitePermissions").getString("code"));
            assertSame(tip, ShadowAlertDialog.getLatestAlertDialog());

            // 3: no tip, guide
            info.setPermissionTipsType("3");
            SDKProxyManager.SendToSDKProxy("{\"eventName\":\"doCheckRequisitePermissions\"}");
            idle(50);
            assertSame(tip, ShadowAlertDialog.getLatestAlertDialog());
            Device.answerPermissions(game.get(), PHONE);
            AlertDialog guide = awaitAlert(tip);
            assertEquals("《Security》\n" + text("us_permission_guide_msg_sdcard") + "\n", message(guide));
            assertFalse(UnityPlayer.getMessages().toString().contains("doCheckRequisitePermissions"));

            // 4: neither
            info.setPermissionTipsType("4");
            SDKProxyManager.SendToSDKProxy("{\"eventName\":\"doCheckRequisitePermissions\"}");
            idle(50);
            Device.answerPermissions(game.get());
            assertEquals("101", awaitUnity("doCheckRequisitePermissions").getString("code"));
            assertSame(guide, ShadowAlertDialog.getLatestAlertDialog());
        } finally {
            info.setPermissionTipsType("1");
        }
    }

    private String text(String name) {
        return game.get().getString(game.get().getResources().getIdentifier(name, "string", game.get().getPackageName()));
    }

    private static String message(AlertDialog dialog) {
        return shadowOf(dialog).getMessage().toString();
    }

    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        idle(50);
    }

    /** The newest alert dialog once it is another than the one given. */
    private static AlertDialog awaitAlert(AlertDialog previous) {
        for (int i = 0; i < 100; i++) {
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            if (dialog != null && dialog != previous && dialog.isShowing()) {
                return dialog;
            }
            idle(20);
        }
        throw new AssertionError("no new dialog");
    }
}
