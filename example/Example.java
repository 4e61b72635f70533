import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.GF.framework.SDKProxyManager;
import com.facebook.AccessToken;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.pay.utils.google.IabHelper;
import com.naver.glink.android.sdk.Glink;
import com.nhn.android.naverlogin.OAuthLogin;
import com.jalvivel.foundation.ui.activity.BJMGFActivity;
import com.sydatec.core.CocosGame;
import com.sydatec.core.Device;
import com.sydatec.core.GameRunner;
import com.sydatec.core.MainActivity;
import com.sydatec.core.PushDevice;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import server.AccountApi;
import server.PublisherServer;

import sdk.roundtable.RoundTable;

/**
 * Plays the game's part: starts the local server and MainActivity, then runs the script named by -Dscript
 * (send, get, set, click, type, screen, wait; the device's side: choose, grant, install, screenshot, pick, obb and the
 * push commands) and prints every message the SDK sends to the game and every activity it starts. With -Dsettings=cocos
 * the game is a Cocos2d-x Lua game (example/cocos/sdk.xml, the CocosGame activity; lua, getString, setString) and the
 * calls into Lua are printed too.
 */
@RunWith(GameRunner.class)
public class Example {

    private static Activity game;
    private static int toastsShown;
    private static final List<ActivityController<BJMGFActivity>> accountPages = new ArrayList<>();

    @Test
    public void run() throws Exception {
        PublisherServer.start();
        Device.mountSdcard();
        Device.useWifi(RuntimeEnvironment.getApplication());
        Class<? extends Activity> host = "cocos".equals(System.getProperty("settings")) ? CocosGame.class : MainActivity.class;
        game = Robolectric.buildActivity(host).setup().get();
        for (String line : Files.readAllLines(Paths.get(System.getProperty("script")))) {
            String[] words = line.trim().split(" ", 3);
            if (words[0].isEmpty() || words[0].startsWith("#")) {
                continue;
            }
            System.out.println("> " + line.trim());
            switch (words[0]) {
                case "send":
                    SDKProxyManager.SendToSDKProxy(line.trim().substring(5));
                    break;
                case "get":
                    System.out.println(words.length > 2 ? SDKProxyManager.GetSDKValue(words[1], words[2]) : SDKProxyManager.GetSDKValue(words[1]));
                    break;
                case "set":
                    SDKProxyManager.SetSDKValue(words[1], words.length > 2 ? words[2] : "");
                    break;
                case "click":
                    find(words[1]).performClick();
                    break;
                case "type":
                    editText(find(words[1])).setText(words.length > 2 ? words[2] : "");
                    break;
                case "code":
                    editText(find(words[1])).setText(AccountApi.accounts().lastMailedCode());
                    break;
                case "lua":
                    RoundTable.sendEventMaster(words.length > 2 ? words[2] : "", words[1]);
                    break;
                case "getString":
                    System.out.println(RoundTable.getString(words[1]));
                    break;
                case "setString":
                    RoundTable.setString(words[1], words.length > 2 ? words[2] : "");
                    break;
                case "screen":
                    printTexts(topWindow());
                    break;
                case "wait":
                    run(Long.parseLong(words[1]));
                    break;
                case "choose":
                    choose(line.trim().substring(7));
                    break;
                case "grant":
                    Device.answerPermissions(game, words.length > 1 ? words[1].split("`") : new String[0]);
                    break;
                case "install":
                    Device.installShareApp(game, words[1]);
                    break;
                case "pick":
                    String[] sizes = line.trim().substring(4).trim().split(" +");
                    Uri[] photos = new Uri[sizes[0].isEmpty() ? 0 : sizes.length];
                    for (int i = 0; i < photos.length; i++) {
                        String[] size = sizes[i].split("x");
                        photos[i] = Device.photo("photo" + i + ".png", Integer.parseInt(size[0]), Integer.parseInt(size[1]));
                    }
                    Device.pickImages(game, photos);
                    break;
                case "obb":
                    System.out.println(Device.deliverExpansionFile(game, Integer.parseInt(words[1])));
                    break;
                case "screenshot":
                    System.out.println(Device.saveImage(game, "Screenshots", "Screenshot_" + System.currentTimeMillis() + ".png", System.currentTimeMillis()));
                    break;
                case "account":
                    handAccount(words[1], words.length > 2 ? words[2] : null);
                    break;
                case "signin":
                    Device.finishGoogleSignIn(game);
                    break;
                case "cafe":
                    if ("record".equals(words[1])) {
                        Glink.recordVideo(words[2]);
                    } else {
                        Glink.tapScreenshot();
                    }
                    break;
                case "token":
                    PushDevice.issueToken(words[1]);
                    break;
                case "message":
                    PushDevice.deliver(line.trim().substring(8));
                    break;
                case "shade":
                    printNotifications();
                    break;
                case "tap":
                    PushDevice.tapNotification();
                    break;
                case "notifications":
                    PushDevice.setNotificationsEnabled("on".equals(words[1]));
                    break;
                case "list":
                    String[] listing = words[2].split(" ");
                    IabHelper.list(words[1], listing[0], listing[1]);
                    break;
                case "release":
                    PublisherServer.start().release(Integer.parseInt(words[1]));
                    break;
                case "battery":
                    PushDevice.setBatteryLevel(Integer.parseInt(words[1]));
                    break;
                default:
                    System.out.println("unknown command");
            }
            run(300);
        }
    }

    private static void run(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            for (String message : UnityPlayer.getMessages()) {
                System.out.println(message);
                UnityPlayer.getMessages().remove(message);
            }
            for (String call : Cocos2dxLuaJavaBridge.getCalls()) {
                System.out.println(call);
                Cocos2dxLuaJavaBridge.getCalls().remove(call);
            }
            List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
            for (; toastsShown < toasts.size(); toastsShown++) {
                Toast toast = toasts.get(toastsShown);
                System.out.println("toast " + (toast.getView() != null ? texts(toast.getView()) : ShadowToast.getTextOfLatestToast()));
            }
            for (Intent started; (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                System.out.println("started " + started.toUri(0));
                // the SDK's own page activity (account centre) opens as on a device
                if (started.getComponent() != null && BJMGFActivity.class.getName().equals(started.getComponent().getClassName())) {
                    accountPages.add(Robolectric.buildActivity(BJMGFActivity.class, started).setup());
                }
            }
            for (ActivityController<BJMGFActivity> page : new ArrayList<>(accountPages)) {
                if (page.get().isFinishing()) {
                    accountPages.remove(page);
                    page.pause().stop().destroy();
                }
            }
            Thread.sleep(10);
        } while (System.currentTimeMillis() < end);
    }

    /** Hands the sign-in stand-in (google, facebook, naver) the account its login gives back; none: it cancels. */
    private static void handAccount(String service, String token) {
        switch (service) {
            case "google":
                GoogleSignIn.signIn(token);
                break;
            case "facebook":
                AccessToken.setCurrentAccessToken(token == null ? null : new AccessToken(token, token));
                break;
            default:
                OAuthLogin.getInstance().setAccount(token);
        }
    }

    @SuppressWarnings("unchecked")
    private static View topWindow() throws Exception {
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        Field views = global.getDeclaredField("mViews");
        views.setAccessible(true);
        List<View> roots = (List<View>) views.get(global.getMethod("getInstance").invoke(null));
        return roots.get(roots.size() - 1);
    }

    private static View find(String idName) throws Exception {
        View root = topWindow();
        int id = root.getResources().getIdentifier(idName, "id", root.getContext().getPackageName());
        View view = root.findViewById(id);
        if (view == null) {
            throw new IllegalArgumentException("no view " + idName + " on the top window");
        }
        return view;
    }

    /** The view itself when it is an EditText, else the first EditText inside it (the SDK's input widgets). */
    private static EditText editText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = editText(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Clicks the item of the list or grid on the top window that shows the text. */
    private static void choose(String text) throws Exception {
        View item = findText(topWindow(), text);
        if (item == null) {
            throw new IllegalArgumentException("no item " + text + " on the top window");
        }
        while (!(item.getParent() instanceof AdapterView)) {
            item = (View) item.getParent();
        }
        AdapterView<?> list = (AdapterView<?>) item.getParent();
        int position = list.getPositionForView(item);
        list.performItemClick(item, position, list.getItemIdAtPosition(position));
    }

    private static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = findText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void printNotifications() {
        for (Notification shown : PushDevice.notifications()) {
            System.out.println("  " + shown.extras.getCharSequence(Notification.EXTRA_TITLE) + ": " + shown.extras.getCharSequence(Notification.EXTRA_TEXT)
                    + (shown.extras.containsKey(Notification.EXTRA_PICTURE) ? " [big picture]" : ""));
        }
    }

    /** The texts a view shows, joined. */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder all = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(all.length() > 0 ? " " : "").append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString().trim();
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            String id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId()) + ": ";
            System.out.println("  " + id + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
