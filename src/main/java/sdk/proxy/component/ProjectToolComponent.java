/*
 * Gathers general app helpers behind ProjectToolProtocol: click debouncing, process exit, device
 * and first-run checks, OBB path building, system-UI hiding, and small persistent stores. The two
 * first-run checks share the private preferences file "ft_g_info" and each uses its own key, so
 * each flips once on its own. Proxy info is kept twice, through the SP tool and as one JSON object
 * through the file tool, and reads fall back from the first to the second. Game info is a separate
 * plain-text file under the external storage root, named after the package. Sibling tools are
 * fetched from ComponentPool on every use.
 */
package sdk.proxy.component;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Process;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import com.dratetor.router.component.ServiceComponent;
import com.dratetor.router.internal.Debugger;
import com.dratetor.router.pool.ComponentPool;
import com.dratetor.router.utils.NotFoundComponentException;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Arrays;

import sdk.proxy.protocol.FileToolProtocol;
import sdk.proxy.protocol.ProjectToolProtocol;
import sdk.proxy.protocol.SPToolProtocol;
import sdk.proxy.protocol.StringToolProtocol;

public class ProjectToolComponent extends ServiceComponent implements ProjectToolProtocol {
    /**
     * Time of the previous isFastClick call in epoch milliseconds; starting at 0 makes the very
     * first call report a slow click.
     */
    private long lastClickTime = 0;
    private final int SPACE_TIME = 1500; //间隔时间

    @Override
    public boolean isFastClick() {
        long currentTime = System.currentTimeMillis();
        boolean isClick;
        // A call within 1500 ms of the previous one counts as fast, and the timestamp is refreshed
        // either way, so after a long pause taps 1000 ms apart give false, true, true: the window
        // restarts from every tap, not from the last accepted one.
        if (currentTime - lastClickTime <= SPACE_TIME) {
            isClick = true;
        } else {
            isClick = false;
        }
        lastClickTime = currentTime;
        return isClick;
    }

    @Override
    public void exitGame() {
        // Sends the user to the home screen, closes the current activity, then ends the process;
        // System.exit only matters if killProcess has not already ended it.
        try {
            Intent intent = new Intent("android.intent.action.MAIN");
            intent.addCategory("android.intent.category.HOME");
            intent.addFlags(268435456);
            this.getActivity().startActivity(intent);
            this.getActivity().finish();
            Process.killProcess(Process.myPid());
            System.exit(0);
        } catch (Exception e) {
            Process.killProcess(Process.myPid());
            System.exit(0);
        }
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean isClassFounded(String gSDKActivityClass) {
        // Class.forName also initializes the class, so its static initializers run; only
        // ClassNotFoundException maps to false, and an error thrown during initialization
        // propagates to the caller.
        try {
            Class.forName(gSDKActivityClass);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    @Override
    public <T> T[] concat(T[] first, T[] second) {
        // The result keeps the runtime component type of first, so elements of second must be
        // assignable to it or arraycopy throws ArrayStoreException; lengths 2 and 3 give a 5-slot
        // array.
        T[] result = Arrays.copyOf(first, first.length + second.length);
        System.arraycopy(second, 0, result, first.length, second.length);
        return result;
    }

    @Override
    public int dip2px(float dpValue) {
        final float scale = this.getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest for positive values: 10 dp at density
        // 2.75 is 27.5, plus 0.5 is 28.0, giving 28 px.
        return (int) (dpValue * scale + 0.5f);
    }


    @Override
    public boolean isExec() {
        // True only when that class can be loaded in this process.
        return isClassFounded("sdk.roundtable.base.RTEvent");
    }

    @Override
    public boolean isEmulator() {
        Context context = getContext();
        if (context == null) {
            return false;
        }

        // A device with no activity able to handle a dial intent is counted as an emulator in the
        // check below.
        Intent intent = new Intent();
        intent.setData(Uri.parse("tel:123456"));
        intent.setAction(Intent.ACTION_DIAL);
        try {
            boolean canGotoPhone = intent.resolveActivity(getContext().getPackageManager()) != null;

            // A single match among fingerprint, model, serial, brand and device, product, network
            // operator name or the missing dialer marks an emulator; && binds tighter than ||, so
            // brand and device must both start with generic, and the "unknown" serial test applies
            // only below Android O.
            return Build.FINGERPRINT.startsWith("generic")
                    || Build.FINGERPRINT.toLowerCase().contains("vbox")
                    || Build.FINGERPRINT.toLowerCase().contains("test-keys")
                    || Build.MODEL.contains("google_sdk")
                    || Build.MODEL.contains("Emulator")
                    || (Build.VERSION.SDK_INT < Build.VERSION_CODES.O && Build.SERIAL.equalsIgnoreCase("unknown"))
                    || Build.SERIAL.equalsIgnoreCase("android")
                    || Build.MODEL.contains("Android SDK built for x86")
                    || Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")
                    || "google_sdk".equals(Build.PRODUCT)
                    || ((TelephonyManager) getContext().getSystemService(
                    Context.TELEPHONY_SERVICE)).getNetworkOperatorName().toLowerCase().equals(
                    "android")
                    || !canGotoPhone;
        } catch (Exception e) {
            // Any failure, such as a missing telephony service, yields false rather than a
            // positive result.
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean isFirstRun() {

        SharedPreferences sp = getContext().getSharedPreferences("ft_g_info", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        String isFirst = sp.getString("ft_g_first_start", "");
        // A missing key reads as the empty default; the marker is written with synchronous commit,
        // so true comes back once until the app's preferences are cleared.
        if ("".equals(isFirst)) {
            edit.putString("ft_g_first_start", "1");
            edit.commit();
            return true;
        }
        return false;
    }

    @Override
    public String getObbPath() {
        try {
            PackageInfo packageInfo = getContext().getPackageManager()
                    .getPackageInfo(getContext().getPackageName(), 0);
            int versionCode = packageInfo.versionCode;
            // Follows the main OBB naming scheme: versionCode 7 and package p give main.7.p.obb
            // inside the app's OBB directory.
            String obbName = "main." + versionCode + "." + getContext().getPackageName() + ".obb";
            return getContext().getObbDir().getPath() + "/" + obbName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The empty string tells callers the package info could not be read.
        return "";
    }

    /**
     * Each of these three lookups returns null when the tool is not registered; the methods using
     * them rely on their own catch blocks to absorb the resulting NullPointerException.
     */
    private FileToolProtocol fileTool() {
        try {
            return ComponentPool.getInstance().getComponent(FileToolProtocol.class);
        } catch (NotFoundComponentException e) {
            return null;
        }
    }

    private SPToolProtocol spTool() {
        try {
            return ComponentPool.getInstance().getComponent(SPToolProtocol.class);
        } catch (NotFoundComponentException e) {
            return null;
        }
    }

    private StringToolProtocol stringTool() {
        try {
            return ComponentPool.getInstance().getComponent(StringToolProtocol.class);
        } catch (NotFoundComponentException e) {
            return null;
        }
    }

    @Override
    public void openPermissionSettingActivity(Activity activity) {
        try {
            // Opens the system details page for the given activity's own app, where the user can
            // change permissions; a failure to start it is only printed.
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
            intent.setData(uri);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void hideBottomUIMenu(final Activity activity, boolean isStopMenu) {
        //隐藏虚拟按键，并且全屏
        if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) { // lower
            // api
            View v = activity.getWindow().getDecorView();
            // API levels 12 to 18 take this branch; levels up to 11 get no change at all.
            v.setSystemUiVisibility(View.GONE);
        } else if (Build.VERSION.SDK_INT >= 19) {
            // Translucent bars plus immersive sticky mode hide the status and navigation bars
            // while a swipe can show them briefly.
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            activity.getWindow()
                    .getDecorView()
                    .setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            // Unless told to stop, a listener reapplies the same flags whenever the system clears
            // the fullscreen bit, such as after the user brings the bars back.
            if (!isStopMenu) {
                activity.getWindow()
                        .getDecorView()
                        .setOnSystemUiVisibilityChangeListener(
                                new View.OnSystemUiVisibilityChangeListener() {
                                    @Override
                                    public void onSystemUiVisibilityChange(int visibility) {
                                        if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                                            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                                            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                                            activity.getWindow()
                                                    .getDecorView()
                                                    .setSystemUiVisibility(
                                                            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                                                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                                                                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                                        }
                                    }
                                });
            }
        }
    }

    @Override
    public boolean isFristEnterGame() {
        // Same pattern as isFirstRun in the same preferences file but under a separate key, so the
        // two flags flip independently.
        SharedPreferences sp = getContext().getSharedPreferences("ft_g_info", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        String isFirst = sp.getString("ft_g_first_enter_game", "");
        if ("".equals(isFirst)) {
            edit.putString("ft_g_first_enter_game", "1");
            edit.commit();
            return true;
        }
        return false;
    }

    @Override
    public void saveProxyInfo(String key, String value) {
        try {
            // The value goes to the SP tool first, so it stays there even if the file step below
            // fails.
            spTool().setString(key, value);
            String content = fileTool().readFile();
            // With no stored file content a fresh JSON object is started; otherwise the existing
            // object is parsed, the key is added or overwritten, and the whole object is written
            // back.
            if (stringTool().isEmpty(content)) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(key, value);
                fileTool().writeFile(jsonObject.toString());
            } else {
                JSONObject jsonObject = JSON.parseObject(content);
                jsonObject.put(key, value);
                fileTool().writeFile(jsonObject.toString());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getProxyInfoByKey(String key) {

        String content = "";
        try {
            // Preferences win; the JSON file is read only when they hold nothing for the key.
            content = spTool().getString(key);
            Debugger.i("sp content : " + content);

            if (stringTool().isEmpty(content)) {
                String fileContent = fileTool().readFile();

                JSONObject jsonObject = JSON.parseObject(fileContent);

                // Parsing empty or absent file content can give null, in which case the empty
                // preference result is returned.
                if (jsonObject != null) {
                    Debugger.i("content : " + fileContent);
                    content = jsonObject.getString(key);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If a tool lookup or parse failed, the exception is printed and whatever was read so far,
        // initially empty, is returned.
        return content;
    }

    @Override
    public void saveGameInfo(String infoMsg) {
        Debugger.i("save info : " + infoMsg);

        // Nothing is written when external storage is not mounted, and the caller is not told.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            String path = Environment.getExternalStorageDirectory().getPath() + File.separator + "game_ft_info";
            File file = new File(path);
            if (!file.exists()) {
                file.mkdir();
            }
            // Save and read both use game_ft_info/<package>.obbedex under the external storage
            // root, so each package gets its own file.
            File saveFile = new File(file, getContext().getPackageName() + ".obbedex");
            if (!saveFile.exists()) {
                try {
                    saveFile.createNewFile();
                } catch (IOException e) {
                    Debugger.i(e.getMessage());
                }
            }
            FileOutputStream fos = null;
            try {
                // A FileOutputStream without append replaces earlier content; getBytes uses the
                // platform default charset.
                fos = new FileOutputStream(saveFile);
                fos.write(infoMsg.getBytes());
            } catch (IOException e) {
                Debugger.i(e.getMessage());
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        Debugger.i(e.getMessage());
                    }
                }
            }
        }
    }

    @Override
    public String getGameInfo() {
        // Stays empty when storage is not mounted or the file does not exist.
        StringBuilder response = new StringBuilder();

        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {

            String path = Environment.getExternalStorageDirectory().getPath() + File.separator + "game_ft_info";

            File file = new File(path);
            // Reading also creates the directory if it is missing.
            if (!file.exists()) {
                file.mkdir();
            }
            File saveFile = new File(file, getContext().getPackageName() + ".obbedex");
            if (saveFile.exists()) {
                InputStream inputStream = null;
                InputStreamReader inputStreamReader = null;
                BufferedReader reader = null;

                try {
                    inputStream = new FileInputStream(saveFile);
                    inputStreamReader = new InputStreamReader(inputStream);
                    reader = new BufferedReader(inputStreamReader);
                    String line;
                    while ((line = reader.readLine()) != null) {
                        // Each line is re-terminated with a newline, so the result ends with one
                        // even if the file did not.
                        response.append(line + "\n");
                    }
                } catch (IOException e) {
                    Debugger.i(e.getMessage());
                } finally {
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                            Debugger.i(e.getMessage());
                        }
                    }

                    if (inputStreamReader != null) {
                        try {
                            inputStreamReader.close();
                        } catch (IOException e) {
                            Debugger.i(e.getMessage());
                        }
                    }

                    if (reader != null) {
                        try {
                            reader.close();
                        } catch (IOException e) {
                            Debugger.i(e.getMessage());
                        }
                    }
                }
            }
        }

        Debugger.i("get info : " + response.toString());
        return response.toString();
    }
}
