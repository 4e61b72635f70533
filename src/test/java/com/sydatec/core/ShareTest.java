package com.sydatec.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.widget.GridView;

import com.GF.framework.SDKProxyManager;
import com.dratetor.router.launcher.Proxyer;
import com.dratetor.router.pool.ComponentPool;
import com.brivadex.share.R;
import com.dratetor.router.protocol.function.share.SharePlatformType;
import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.HashMap;

import sdk.proxy.component.share.GridViewAdapter;
import sdk.proxy.component.share.ShareDialog;

public class ShareTest extends GameTestBase {

    private static final String BANNER = "http://127.0.0.1:18765/share/banner.png";

    private int requestsBefore;

    @Before
    public void initGame() throws Exception {
        Device.mountSdcard();
        requestsBefore = server.requests("share/banner.png").size();
        // the share component's init fills the share grid with the platforms that have a component (doInit runs it
        // once per process; an earlier test's setLanguage may have emptied the grid since)
        Proxyer.getInstance().init(ComponentPool.getInstance().getComponentByTitle("android_bjmshare"), new HashMap<String, Object>());
        idle(100);
    }

    @Test
    public void doShareSendsTheGameImageToKakaoStory() throws Exception {
        Device.installShareApp(game.get(), "com.kakao.story");
        File image = gameImage();
        SDKProxyManager.SendToSDKProxy("{\"eventName\":\"doShare\",\"eventData\":{\"imagePath\":\"" + image + "\",\"msg\":\"hi\"}}");
        choose(awaitShareDialog(), SharePlatformType.kakao);

        Intent sent = shadowOf(game.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.kakao.story", sent.getPackage());
        Uri stream = sent.getParcelableExtra(Intent.EXTRA_STREAM);
        try (Cursor row = game.get().getContentResolver().query(stream, null, null, null, null)) {
            assertEquals(1, row.getCount());
        }
        assertEquals("100", awaitUnity("doShare").getString("code"));
    }

    @Test
    public void doSystemShareAnswersWithTheImageFromTheServer() {
        Device.installShareApp(game.get(), "com.kakao.story");
        SDKProxyManager.SendToSDKProxy("{\"eventName\":\"doSystemShare\",\"eventData\":{\"imageURL\":\"" + BANNER + "\"}}");
        choose(awaitShareDialog(), SharePlatformType.kakao);
        assertEquals("100", awaitUnity("doSystemShare").getString("code"));
        assertEquals(1, server.requests("share/banner.png").size() - requestsBefore);
    }

    @Test
    public void sharedImageIsTheGamesFileTheDownloadedUrlOrTheAppIcon() throws Exception {
        File pictures = new File(Environment.getExternalStorageDirectory(), "hwypictures");
        File image = gameImage();
        SDKProxyManager.SendToSDKProxy("{\"eventName\":\"doShare\",\"eventData\":{\"share_image_path\":\"" + image + "\"}}");
        awaitShareDialog().cancel();
        File[] copies = pictures.listFiles();
        assertEquals(1, copies.length);
        assertArrayEquals(Files.readAllBytes(image.toPath()), Files.readAllBytes(copies[0].toPath()));

        SDKProxyManager.SendToSDKProxy("{\"eventName\":\"doShare\",\"eventData\":{\"imgUrl\":\"" + BANNER + "\"}}");
        awaitShareDialog().cancel();
        try (InputStream banner = new URL(BANNER).openStream()) {
            assertArrayEquals(banner.readAllBytes(), Files.readAllBytes(new File(pictures, "bjmImage.png").toPath()));
        }

        // no image from the game: the icon named by meta-data bjm_icon_name
        SDKProxyManager.SendToSDKProxy("{\"eventName\":\"doShare\",\"eventData\":{\"msg\":\"hi\"}}");
        awaitShareDialog().cancel();
        int icon = game.get().getResources().getIdentifier("bjm_icon", "drawable", game.get().getPackageName());
        try (InputStream expected = game.get().getResources().openRawResource(icon)) {
            assertArrayEquals(expected.readAllBytes(), Files.readAllBytes(new File(game.get().getCacheDir(), "bjm_icon.png").toPath()));
        }
    }

    @Test
    public void missingImageFailsAndMissingAppIsToldToThePlayer() throws Exception {
        SDKProxyManager.SendToSDKProxy("{\"eventName\":\"doShare\",\"eventData\":{\"imagePath\":\"/no/such/image.png\"}}");
        assertEquals("101", awaitUnity("doShare").getString("code"));

        SDKProxyManager.SendToSDKProxy("{\"eventName\":\"doShare\",\"eventData\":{\"imagePath\":\"" + gameImage() + "\"}}");
        choose(awaitShareDialog(), SharePlatformType.kakao);
        assertEquals(game.get().getString(R.string.kr_share_kakao_install_error), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(game.get()).getNextStartedActivity());
        idle(200);
        assertFalse(UnityPlayer.getMessages().toString().contains("\"doShare\""));
    }

    private File gameImage() throws Exception {
        File image = new File(game.get().getFilesDir(), "shot.png");
        try (InputStream banner = new URL(BANNER).openStream()) {
            Files.write(image.toPath(), banner.readAllBytes());
        }
        return image;
    }

    private ShareDialog awaitShareDialog() {
        for (int i = 0; i < 200; i++) {
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog instanceof ShareDialog && dialog.isShowing()) {
                return (ShareDialog) dialog;
            }
            idle(20);
        }
        throw new AssertionError("no share dialog");
    }

    private static void choose(ShareDialog dialog, SharePlatformType type) {
        GridView grid = dialog.findViewById(R.id.grid_view);
        GridViewAdapter adapter = (GridViewAdapter) grid.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i).getType() == type) {
                grid.performItemClick(null, i, i);
                idle(100);
                return;
            }
        }
        throw new AssertionError(type + " not in the share grid");
    }
}
