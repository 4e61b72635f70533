package com.sydatec.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.GF.framework.SDKProxyManager;
import com.alibaba.fastjson.JSONObject;
import com.appsflyer.AppsFlyerLib;
import com.facebook.AccessToken;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.jalvivel.foundation.tools.BaseSdkTools;
import com.naver.glink.android.sdk.Glink;
import com.nhn.android.naverlogin.OAuthLogin;
import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;

import java.util.List;

/** Google, Facebook and Naver sign-in, Facebook share, Naver bind and the Naver cafe, from the game's calls. */
public class SocialTest extends KrTestBase {

    private static int tokens;

    @Before
    public void signedOutAndInited() {
        // nobody is signed in to Google, Facebook or Naver on this device
        GoogleSignIn.signIn(null);
        AccessToken.setCurrentAccessToken(null);
        OAuthLogin.getInstance().setAccount(null);
        init();
    }

    @Test
    public void googleSignInRegistersTheFirstTimeThenLogsIntoTheSameAccount() {
        String google = token();
        int registered = tracked("register");
        login();
        String uid = googleSignIn(google);
        assertEquals(uid + "@gg", BaseSdkTools.getInstance().getCurrentPassPort().getPp());
        assertEquals(registered + 1, tracked("register"));

        SDKProxyManager.SendToSDKProxy("{\"eventName\":\"doLogout\"}");
        awaitUnity("doLogout");
        login();
        click("bjmgf_sdk_login_use_other_account");
        assertEquals(uid, googleSignIn(google));
        assertEquals(registered + 1, tracked("register"));
    }

    @Test
    public void withNoAccountOnTheDeviceEachSignInEndsCancelledOnTheIndexPage() {
        int logins = server.requests("login.do").size();
        login();
        click("bjmgf_sdk_google_login");
        Device.finishGoogleSignIn(game.get());
        click("bjmgf_sdk_splash_facebook_login");
        click("bjmgf_sdk_splash_naver_login");
        idle(500);
        assertEquals(logins, server.requests("login.do").size());
        assertFalse(UnityPlayer.getMessages().toString().contains("doLogin"));
        assertTrue(view("bjmgf_sdk_splash_register_btn").isShown());
    }

    @Test
    public void facebookSignInLogsTheGameIn() {
        AccessToken.setCurrentAccessToken(new AccessToken(token(), "fb-user-1"));
        login();
        click("bjmgf_sdk_splash_facebook_login");
        JSONObject login = awaitUnity("doLogin");
        assertEquals("100", login.getString("code"));
        assertEquals(login.getJSONObject("obj").getString("userId") + "@fb", login.getJSONObject("obj").getString("channelPPort"));
    }

    @Test
    public void naverSignInLogsTheGameIn() {
        OAuthLogin.getInstance().setAccount(token());
        login();
        click("bjmgf_sdk_splash_naver_login");
        JSONObject login = awaitUnity("doLogin");
        assertEquals("100", login.getString("code"));
        assertEquals(login.getJSONObject("obj").getString("userId") + "@nv", login.getJSONObject("obj").getString("channelPPort"));
    }

    @Test
    public void facebookShareAnswersTheGameWhetherPostedOrNot() {
        String share = "{\"eventName\":\"faceBookShare\",\"eventData\":{\"contentUrl\":\"http://127.0.0.1:18765/share/banner.png\"}}";
        SDKProxyManager.SendToSDKProxy(share);
        assertEquals("101", awaitUnity("faceBookShare").getString("code"));

        AccessToken.setCurrentAccessToken(new AccessToken(token(), "fb-user-2"));
        SDKProxyManager.SendToSDKProxy(share);
        assertEquals("100", awaitUnity("faceBookShare").getString("code"));
    }

    @Test
    public void naverBindThenTheStatusAnswersBound() {
        login();
        googleSignIn(token());
        enterGame("s1");
        assertEquals("2", bindStatus());

        OAuthLogin.getInstance().setAccount(token());
        SDKProxyManager.SendToSDKProxy("{\"eventName\":\"doNaverBind\"}");
        assertEquals("100", awaitUnity("doNaverBind").getString("code"));
        assertEquals("1", bindStatus());
    }

    @Test
    public void naverBindRefusesABoundCharacterAndANaverAccountBoundElsewhere() {
        String naver = token();
        login();
        googleSignIn(token());
        enterGame("s1");
        // the player backs out of Naver's login: the game is told
        SDKProxyManager.SendToSDKProxy("{\"eventName\":\"doNaverBind\"}");
        assertEquals("101", awaitUnity("doNaverBind").getString("code"));

        OAuthLogin.getInstance().setAccount(naver);
        SDKProxyManager.SendToSDKProxy("{\"eventName\":\"doNaverBind\"}");
        awaitUnity("doNaverBind");
        OAuthLogin.getInstance().setAccount(token());
        SDKProxyManager.SendToSDKProxy("{\"eventName\":\"doNaverBind\"}");
        assertEquals("This character is already bound to a Naver account.", awaitWarning());

        SDKProxyManager.SendToSDKProxy("{\"eventName\":\"doLogout\"}");
        awaitUnity("doLogout");
        login();
        click("bjmgf_sdk_login_use_other_account");
        googleSignIn(token());
        enterGame("s1");
        OAuthLogin.getInstance().setAccount(naver);
        SDKProxyManager.SendToSDKProxy("{\"eventName\":\"doNaverBind\"}");
        assertEquals("This Naver account is already bound to another character.", awaitWarning());
    }

    @Test
    public void cafeOpensItsScreensAndItsWidgetScreenshotReachesTheGame() {
        SDKProxyManager.SendToSDKProxy("{\"eventName\":\"doOpenCafeForum\"}");
        SDKProxyManager.SendToSDKProxy("{\"eventName\":\"doNaverPostArticle\",\"eventData\":{\"imagePath\":\"/sdcard/shot.png\"}}");
        idle(100);
        assertEquals(List.of("home", "imageWrite /sdcard/shot.png"), Glink.getOpened());

        // a finished video recording brings the cafe's widget back; its screenshot button asks the game for a screenshot
        Glink.recordVideo("/sdcard/cafe.mp4");
        assertEquals("widget", Glink.getOpened().get(2));
        Glink.tapScreenshot();
        assertEquals("100", awaitUnity("doNaverScreenshots").getString("code"));
    }

    /** Signs in on the index page with the Google account of the id token; returns the game's user id. */
    private String googleSignIn(String idToken) {
        GoogleSignIn.signIn(idToken);
        click("bjmgf_sdk_google_login");
        Device.finishGoogleSignIn(game.get());
        JSONObject login = awaitUnity("doLogin");
        assertEquals("100", login.getString("code"));
        return login.getJSONObject("obj").getString("userId");
    }

    private void enterGame(String serverId) {
        SDKProxyManager.SetSDKValue("serverID", serverId);
        SDKProxyManager.SendToSDKProxy("{\"eventName\":\"updateRoleInfo\",\"eventData\":{\"Name\":\"EnterGame\"}}");
        idle(100);
    }

    private String bindStatus() {
        SDKProxyManager.SendToSDKProxy("{\"eventName\":\"doQueryNaverBindStatus\"}");
        return awaitUnity("doQueryNaverBindStatus").getJSONObject("obj").getString("bindState");
    }

    /** The message of the SDK's warning dialog, once shown; closes it. */
    private String awaitWarning() {
        View message = find("ft_tipsdialog_no_back_message");
        view("ft_tipsdialog_no_back_negativeButton").performClick();
        return ((TextView) message).getText().toString();
    }

    private static int tracked(String event) {
        int count = 0;
        for (AppsFlyerLib.TrackedEvent tracked : AppsFlyerLib.getInstance().getTrackedEvents()) {
            count += event.equals(tracked.name) ? 1 : 0;
        }
        return count;
    }

    private static String token() {
        return "token-" + System.nanoTime() + "-" + (tokens++);
    }
}
