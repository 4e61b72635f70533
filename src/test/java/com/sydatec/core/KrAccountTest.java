package com.sydatec.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.GF.framework.SDKProxyManager;
import com.alibaba.fastjson.JSONObject;
import com.dratetor.proxy.utils.ReflectUtil;
import com.dratetor.router.pool.ComponentPool;
import com.jalvivel.foundation.event.BJMGFSdkEvent;
import com.jalvivel.foundation.tools.BaseSdkTools;
import com.jalvivel.foundation.utils.AccountUtil;
import com.jalvivel.foundation.utils.SpUtil;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import de.greenrobot.event.EventBus;
import server.AccountApi;
import server.PublisherServer;

/** The KR account SDK from the game's calls: init, register, account/guest/auto login, logout, exit, and their rules. */
public class KrAccountTest extends KrTestBase {

    @Test
    public void doInitReadsTheClientConfigThenInitsAndChecksTheVersion() {
        int before = server.requests().size();
        assertEquals("100", init().getString("code"));

        List<String> calls = new ArrayList<>();
        for (PublisherServer.Request request : server.requests().subList(before, server.requests().size())) {
            if (request.path.contains("clientConf") || request.path.contains("/gf/app/sdk/")) {
                calls.add(request.path.substring(request.path.lastIndexOf('/') + 1));
            }
        }
        assertEquals(List.of("clientConf.json", "init.do", "appCheck.do"), calls);
        // the device id the init answer gives is kept for the signs of later calls
        assertFalse(SpUtil.getStringValue(game.get(), "uuid", "").isEmpty());

        // a newer version on the account server: the player is offered it and may go on without it
        accounts.latestVersion = "2.0.0";
        try {
            ComponentPool.getInstance().getChannelComponent().setInit(false);
            SDKProxyManager.SendToSDKProxy("{\"eventName\":\"doInit\",\"eventData\":{}}");
            await(() -> view("bjmgf_sdk_init_dialog_textView") != null
                    && "New version:2.0.0".equals(((TextView) view("bjmgf_sdk_init_dialog_textView")).getText().toString()));
            click("bjmgf_sdk_init_dialog_notUpdateBtn");
            assertEquals("100", awaitUnity("doInit").getString("code"));
        } finally {
            accounts.latestVersion = "";
        }
    }

    @Test
    public void registerLogsTheGameInWithTheNewAccount() {
        init();
        login();
        String name = newName();
        register(name);

        JSONObject login = awaitUnity("doLogin");
        assertEquals("100", login.getString("code"));
        assertEquals(accounts.find(name).uid, login.getJSONObject("obj").getString("userId"));
        assertEquals(name, login.getJSONObject("obj").getString("channelPPort"));
    }

    @Test
    public void aRouterThatCannotBeReachedFailsTheLoginAndTheNextLoginTriesItAgain() {
        String name = newName();
        PublisherServer.Handler routerLogin = server.route("/login.do", request -> {
            throw new IllegalStateException("the router is down");
        });
        try {
            init();
            login();
            register(name);
            assertEquals("101", awaitUnity("doLogin").getString("code"));
        } finally {
            server.route("/login.do", routerLogin);
        }
        login();
        JSONObject again = awaitUnity("doLogin");
        assertEquals("100", again.getString("code"));
        assertEquals(accounts.find(name).uid, again.getJSONObject("obj").getString("userId"));
    }

    @Test
    public void accountLoginRefusesAWrongPasswordAndLogsInWithTheRightOne() {
        String name = newName();
        AccountApi.Account account = accounts.register(name, "secret123");
        init();
        login();
        accountLogin(name, "secret124");
        awaitToast("Wrong account or password.");
        assertNull(message("doLogin"));
        assertNotNull(view("bjmgf_sdk_account_login_buttonId"));

        idle(600);
        type("bjmgf_sdk_account_login_passwordEditTextId", "secret123");
        click("bjmgf_sdk_account_login_buttonId");
        JSONObject login = awaitUnity("doLogin");
        assertEquals("100", login.getString("code"));
        assertEquals(account.uid, login.getJSONObject("obj").getString("userId"));
    }

    @Test
    public void guestLoginWarnsTheFirstTimeThenKeepsTheSameGuest() {
        init();
        login();
        click("bjmgf_sdk_account_login_tryTextViewId");
        click("ft_tipsdialog_no_back_negativeButton");
        String guest = awaitUnity("doLogin").getJSONObject("obj").getString("userId");
        assertTrue(accounts.find("guest" + guest + "@t") != null);

        SDKProxyManager.SendToSDKProxy("{\"eventName\":\"doLogout\"}");
        awaitUnity("doLogout");
        login();
        click("bjmgf_sdk_login_use_other_account");
        click("bjmgf_sdk_account_login_tryTextViewId");
        // a returning guest logs in without the warning
        assertEquals(guest, awaitUnity("doLogin").getJSONObject("obj").getString("userId"));
    }

    @Test
    public void aSecondLoginIsAutomaticWithTheSavedToken() {
        String uid = registerAndLogin(newName());
        int autoLogins = server.requests("autoLogin.do").size();
        login();
        JSONObject again = awaitUnity("doLogin");
        assertEquals("100", again.getString("code"));
        assertEquals(uid, again.getJSONObject("obj").getString("userId"));
        assertEquals(autoLogins + 1, server.requests("autoLogin.do").size());
    }

    @Test
    public void logoutEndsTheSessionAndTheNextLoginListsTheSavedAccount() {
        String name = newName();
        registerAndLogin(name);
        String token = BaseSdkTools.getInstance().getCurrentPassPort().getToken();
        SDKProxyManager.SendToSDKProxy("{\"eventName\":\"doLogout\"}");
        assertEquals("100", awaitUnity("doLogout").getString("code"));
        assertEquals(token, server.requests("/gf/pp/sdk/logout.do").get(server.requests("/gf/pp/sdk/logout.do").size() - 1).params.get("token"));
        assertNull(BaseSdkTools.getInstance().getCurrentPassPort());

        login();
        assertEquals(List.of(name), listedAccounts());
    }

    @Test
    public void doExitShowsTheExitPageWhoseQuitButtonAsksToExit() {
        init();
        SDKProxyManager.SendToSDKProxy("{\"eventName\":\"doExit\"}");
        click("bjmgf_sdk_loginOut_quitButtonId");
        assertNull(view("bjmgf_sdk_loginOut_quitGameButtonId"));

        SDKProxyManager.SendToSDKProxy("{\"eventName\":\"doExit\"}");
        // event 5 ends in ProjectToolComponent.exitGame (System.exit): the test takes it before it goes on
        ExitCatcher exit = new ExitCatcher();
        EventBus.getDefault().register(exit, 100);
        try {
            click("bjmgf_sdk_loginOut_quitGameButtonId");
        } finally {
            EventBus.getDefault().unregister(exit);
        }
        assertTrue(exit.asked);
        assertNull(view("bjmgf_sdk_loginOut_quitGameButtonId"));
    }

    @Test
    public void registerChecksTheAccountAndPasswordRulesBeforeAnyRequest() {
        init();
        login();
        click("bjmgf_sdk_splash_register_btn");
        int registers = server.requests("off/reg.do").size();
        String[][] refused = {
                {"", "secret123", "Please enter an account."},
                {"abc12", "secret123", "The account must have 6 to 20 characters."},
                {"12345678", "secret123", "The account must contain at least one letter."},
                {"abc_1234", "secret123", "The account may contain only letters and digits."},
                {"player77", "player77", "The password can't be the same as the account."},
                {"player77", "1111111", "The password can't be one character repeated."},
        };
        for (String[] c : refused) {
            type("bjmgf_sdk_account_register_nameEditTextId", c[0]);
            type("bjmgf_sdk_account_register_passwordEditTextId", c[1]);
            idle(550);
            click("bjmgf_sdk_account_register_buttonId");
            assertEquals(c[0] + "/" + c[1], c[2], ShadowToast.getTextOfLatestToast());
        }
        assertEquals(registers, server.requests("off/reg.do").size());
    }

    @Test
    public void savedAccountsListTheLatestFirstAndARemovedOneGoes() throws IOException {
        String first = newName();
        String second = newName();
        registerAndLogin(first);
        logout();
        login();
        click("bjmgf_sdk_login_use_other_account");
        register(second);
        awaitUnity("doLogin");
        logout();

        login();
        assertEquals(List.of(second, first), listedAccounts());
        // the saved accounts, with their tokens, stay out of the storage that other apps read
        assertFalse(sharedStorageHolds(first));
        ListView list = (ListView) view("bjmgf_sdk_login_list_lv");
        View row = list.getAdapter().getView(0, null, list);
        row.findViewById(ReflectUtil.getViewId(game.get(), "bjmgf_sdk_login_list_item_close")).performClick();
        idle(100);
        assertEquals(List.of(first), listedAccounts());
    }

    @Test
    public void aClosedAccountIsRecoveredWithItsResumeKey() {
        String name = newName();
        AccountApi.Account account = accounts.register(name, "secret123");
        accounts.close(account);
        int resumes = server.requests("resume.do").size();
        init();
        login();
        accountLogin(name, "secret123");
        // "recover?" yes
        click("ft_tipsdialog_no_back_negativeButton");
        assertEquals(account.uid, awaitUnity("doLogin").getJSONObject("obj").getString("userId"));
        assertEquals(1, server.requests("resume.do").size() - resumes);
        assertEquals("active", account.status);
    }

    @Test
    public void aDestroyedAccountIsForgottenAndTheIndexPageFollows() {
        String name = newName();
        registerAndLogin(name);
        accounts.destroy(accounts.find(name));
        login();
        awaitToast("This account no longer exists.");
        assertNull(message("doLogin"));
        assertNull(view("bjmgf_sdk_init_dialog_textView"));

        // a later start no longer lists it
        ComponentPool.getInstance().getChannelComponent().setInit(false);
        init();
        login();
        assertNotNull(view("bjmgf_sdk_splash_register_btn"));
        assertTrue(AccountUtil.getAllPassport(game.get()).isEmpty());
    }

    @Test
    public void anExpiredLoginAsksForThePasswordAgain() {
        String name = newName();
        registerAndLogin(name);
        long lifetime = accounts.tokenLifetimeMillis;
        accounts.tokenLifetimeMillis = 0;
        try {
            login();
            awaitToast("Your login has expired, please log in again.");
            assertNull(message("doLogin"));
        } finally {
            accounts.tokenLifetimeMillis = lifetime;
        }
        login();
        assertEquals(name, editText(view("bjmgf_sdk_account_login_nameEditTextId")).getText().toString());
        type("bjmgf_sdk_account_login_passwordEditTextId", "secret123");
        click("bjmgf_sdk_account_login_buttonId");
        assertEquals(accounts.find(name).uid, awaitUnity("doLogin").getJSONObject("obj").getString("userId"));
    }

    /** Takes the exit event before the SDK's own subscriber. */
    public static class ExitCatcher {
        boolean asked;

        public void onEvent(BJMGFSdkEvent event) {
            if (event.getEventId() == 5) {
                asked = true;
                EventBus.getDefault().cancelEventDelivery(event);
            }
        }
    }

    private void logout() {
        SDKProxyManager.SendToSDKProxy("{\"eventName\":\"doLogout\"}");
        awaitUnity("doLogout");
    }

    /** The eventData of a message the SDK sent the game for the event, or null. */
    private static JSONObject message(String eventName) {
        for (String line : UnityPlayer.getMessages()) {
            if (line.contains("\"eventName\":\"" + eventName + "\"")) {
                return com.alibaba.fastjson.JSON.parseObject(line.substring(line.indexOf(",{") + 1, line.length() - 1)).getJSONObject("eventData");
            }
        }
        return null;
    }

    /** Whether a file on the shared storage holds the text. */
    private static boolean sharedStorageHolds(String text) throws IOException {
        try (Stream<Path> files = Files.walk(Environment.getExternalStorageDirectory().toPath())) {
            return files.filter(Files::isRegularFile).anyMatch(file -> {
                try {
                    return new String(Files.readAllBytes(file)).contains(text);
                } catch (IOException e) {
                    return false;
                }
            });
        }
    }

    private List<String> listedAccounts() {
        ListView list = (ListView) view("bjmgf_sdk_login_list_lv");
        assertNotNull("no saved-account list", list);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            names.add(((TextView) row.findViewById(ReflectUtil.getViewId(game.get(), "bjmgf_sdk_login_list_item_account"))).getText().toString());
        }
        return names;
    }
}
