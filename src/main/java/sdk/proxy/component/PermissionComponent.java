/*
 * Requests runtime permissions for the game and reports results to Unity and to an engine helper
 * by reflection. Each request goes through checkPermissions, which replaces easyPermission and
 * passes the platform's result callback on to it. checkRequisitePermissions reads the permission
 * list from the "bjm_permission" meta-data and picks a flow from the project's tips type. The
 * flows are a tip dialog before the request, a direct request, and on refusal a guide dialog that
 * retries, opens system settings or exits the game. mPermissionListener is shared by these flows,
 * so it is set before any of them starts. Every denied permission in a result is also uploaded as
 * a collection event.
 */
package sdk.proxy.component;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.support.v4.app.ActivityCompat;

import com.dratetor.router.component.ExtendServiceComponent;
import com.dratetor.router.helper.CollectionHelper;
import com.dratetor.router.internal.Debugger;
import com.dratetor.router.listener.PermissionListener;
import com.dratetor.router.model.CollectInfo;
import com.dratetor.router.pool.ComponentPool;
import com.dratetor.router.protocol.function.CollectionProtocol;
import com.dratetor.router.protocol.function.PermissionProtocol;
import com.dratetor.router.utils.NotFoundComponentException;
import com.dratetor.router.utils.Params;
import com.dratetor.sdkpermission.EasyPermission;
import com.dratetor.sdkpermission.PermissionResultCallBack;
import com.dratetor.sdkpermission.util.EasyPermissionUtil;

import java.util.List;

public class PermissionComponent extends ExtendServiceComponent implements PermissionProtocol {

    /**
     * Holds the most recent request so onRequestPermissionsResult can hand it the result; while
     * null, results are only collected.
     */
    private EasyPermission easyPermission;
    private PermissionListener mPermissionListener;
    /**
     * The version check compares the app's target SDK, not the device's, against this value.
     */
    private final int TARGET_VERSION = 22;

    @Override
    public boolean hasSelfPermissions(String[] permissions) {

        //判断系统的版本
        int sdkVersion = appTool().getTargetSdkVersion();
        // At target SDK 22 or lower every permission counts as held, e.g. target 22 returns true
        // without checking.
        if (sdkVersion > TARGET_VERSION) {
            List<String> deniedPermissions = EasyPermissionUtil.findDeniedPermissions(getContext(), permissions);
            return deniedPermissions.size() != 0 ? false : true;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        //采集onRequestPermissionsResult
        try {
            ComponentPool.getInstance().getComponent(CollectionProtocol.class).onRequestPermissionsResult(permissions, grantResults);
        } catch (NotFoundComponentException e) {
            e.printStackTrace();
        }

        //采集拒绝权限
        try {
            // The catch keeps any failure here, such as grantResults being shorter than
            // permissions, from skipping the handleResult call below.
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    uploadPermissionEvent(permissions[i]);
                }
            }
        } catch (Exception ignored) {
        }

        if (easyPermission != null) {
            // Must run after the collection steps: it fires the success or failure callbacks,
            // which may open dialogs or start a new request.
            easyPermission.handleResult(getActivity(), requestCode, permissions, grantResults);
        }
    }

    public void gameCheckPermission(Params params) {
        // Permissions arrive as one backtick-separated string, e.g. "a`b" gives ["a","b"]; the
        // result goes to Unity as doCheckPermissions.
        checkPermissions(params.getString("permissions").split("`"), new PermissionListener() {
            @Override
            public void requestSuccess(String successMsg) {
                gameProxyTool().callUnity(gameProxyTool().createEventWithSuccess("doCheckPermissions", "").toString());
            }

            @Override
            public void requestError(String errorMsg) {
                gameProxyTool().callUnity(gameProxyTool().createEventWithFail("doCheckPermissions", "").toString());
            }
        });
    }

    @Override
    public void checkPermissions(String[] permissions, final PermissionListener listener) {
        // Each call replaces easyPermission, so only the latest request receives results. Both
        // failure callbacks map to requestError with an empty message.
        easyPermission = EasyPermission.with(getContext(), new PermissionResultCallBack() {
            @Override
            public void onBasicPermissionSuccess() {
                Debugger.d("权限授权成功");
                listener.requestSuccess("");
            }

            @Override
            public void onBasicPermissionFailed() {
                Debugger.d("权限授权失败");
                listener.requestError("");
            }

            @Override
            public void onBasicPermissionFailedNeedRational() {
                Debugger.d("权限授权失败-onBasicPermissionFailedNeedRational");
                listener.requestError("");
            }
        });
        // Every request uses code 101, so overlapping requests cannot be told apart by code.
        easyPermission.code(101)
                .permissions(permissions)
                .request();
    }

    @Override
    public void onCreate(Activity activity, Params savedInstanceState) {
    }

    public void checkRequisitePermissions() {
        String permissionType = projectInfo().getPermissionTipsType();
        Debugger.d("提示类型:" + permissionType);

        // Sets Util.mLanguage before any dialog text is loaded.
        getSystemDefaultLanguage();

        int targetVersion = appTool().getTargetSdkVersion();

        //6.0以下直接发送权限申请成功,不需要申请
        if (targetVersion > TARGET_VERSION) {
            String[] permissions = appTool().getMetaData("bjm_permission").split("`");
            Debugger.i("length : " + permissions.length);

            // "".split("`") gives [""], so missing or blank meta-data reaches the else branch and
            // reports success with no request.
            if (permissions.length > 0 && permissions[0].trim().length() != 0) {  //bjm_permission为空白时视为无需申请权限

                // Assigned before the switch because showTip, the guide dialog's retry and the
                // direct request all use this field.
                mPermissionListener = new PermissionListener() {
                    @Override
                    public void requestSuccess(String successMsg) {
                        //权限申请成功
                        sendRequestPermissionResult(true);
                    }

                    @Override
                    public void requestError(String errorMsg) {
                        Debugger.d("当前权限提示类型:" + permissionType);
                        // Only types "1" and "3" (PROMPT_GUIDE, GUIDE) guide the user after a
                        // refusal; "2" and "4" report failure at once.
                        if (permissionType.equals("1") || permissionType.equals("3")) {
                            Debugger.d("权限授权失败时,此时需要引导用户打开权限");
                            //此时需要判断是否勾选不在询问,如果选中了不再询问就直接提示引导去打开设置
                            String message;
                            // The denied set is read again after the request, so the guide message
                            // only names permissions still missing.
                            List<String> deniedPermissions = EasyPermissionUtil.findDeniedPermissions(getActivity(), permissions);
                            message = "《" + appTool().getAppName() + "》\n";

                            Debugger.d("current local:" + getActivity().getResources().getConfiguration().locale);
                            // Only the storage and phone-state permissions add a line; other
                            // denied permissions leave just the app name.
                            for (String pi : deniedPermissions) {
                                if (pi.equalsIgnoreCase(Manifest.permission.WRITE_EXTERNAL_STORAGE))
                                    message += Util.getString(getContext(), "permission_guide_msg_sdcard") + "\n";

                                if (pi.equalsIgnoreCase(Manifest.permission.READ_PHONE_STATE))
                                    message += Util.getString(getContext(), "permission_guide_msg_phone") + "\n";
                            }

                            //展示打开设置的页面
                            Util.showDialog(getContext(), new Util.DialogInfo(message,
                                            Util.getString(getContext(), "permission_guide_agree"),
                                            Util.getString(getContext(), "permission_guide_exitGame")),
                                    new Util.Listener() {
                                        @Override
                                        public void neutralClick() {
                                            Debugger.d("点击退出游戏按钮,直接退出游戏,回调给游戏权限授权失败");
                                            sendRequestPermissionResult(false);
                                            // The failure is reported before exiting so the game
                                            // gets the result first.
                                            projectTool().exitGame();
                                        }

                                        @Override
                                        public void negativeClick() {
                                            Debugger.d("用户点击开启许可按钮,首先检查用户是否点击不在提示.");
                                            String[] permissions = new String[0];
                                            String promissionArray = "";
                                            boolean askAgain = false;
                                            for (String permission : deniedPermissions) {
                                                // Keeps only permissions the system will still
                                                // prompt for; one refused with "don't ask again"
                                                // returns false and is left out.
                                                if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permission)) {
                                                    promissionArray += permission + "`";
                                                    askAgain = true;
                                                }
                                            }
                                            // Strips the trailing backtick before splitting, e.g.
                                            // "a`b`" becomes ["a","b"].
                                            if (promissionArray.length() > 1) {
                                                Debugger.d("permission:" + promissionArray.substring(0, promissionArray.length() - 1));
                                                permissions = promissionArray.substring(0, promissionArray.length() - 1).split("`");

                                            }
                                            // askAgain is true exactly when at least one
                                            // permission can still be prompted; if none can, only
                                            // system settings can grant them.
                                            if (askAgain) {
                                                //打开权限申请界面
                                                checkPermissions(permissions, mPermissionListener);
                                            } else {
                                                //用户点击不在提示,直接跳转到设置界面
                                                openSetting();
                                            }
                                        }
                                    });
                        } else {
                            sendRequestPermissionResult(false);
                        }
                    }
                };

                // A type outside the four constants matches no case, so nothing is requested and
                // no result is sent.
                switch (permissionType) {
                    case PermissionTipsType.PROMPT_GUIDE:
                    case PermissionTipsType.PROMPT:
                        //弹出对话框提示要申请特定权限
                        //判断权限,没有则提示并申请,
                        if (!hasSelfPermissions(permissions)) {
                            // The tip dialog starts the request only when its button is clicked.
                            showTip(permissions);
                        } else {
                            sendRequestPermissionResult(true);
                        }
                        break;

                    case PermissionTipsType.GUIDE:
                        //直接申请权限，失败则引导进设置权限
                    case PermissionTipsType.NONE:
                        //直接申请权限，失败则回调游戏
                        checkPermissions(permissions, mPermissionListener);
                        break;
                }
            } else {
                sendRequestPermissionResult(true);
            }
        } else {
            sendRequestPermissionResult(true);
        }
    }


    //引导用户进入设置界面
    private void openSetting() {
        // Opens settings and shows a waiting dialog at the same time.
        Util.go2SettingActivity(getContext());
        Util.showDialog(getContext(), new Util.DialogInfo(Util.getString(getContext(), "permission_wait_msg"),
                        Util.getString(getContext(), "permission_wait_no"),
                        Util.getString(getContext(), "permission_wait_open")),
                new Util.Listener() {
                    @Override
                    public void neutralClick() {
                        // Reruns the whole check, so permissions granted in settings lead to a
                        // success report.
                        checkRequisitePermissions();
                    }

                    @Override
                    public void negativeClick() {
                        // Opens settings again and shows the dialog again, so this loop ends only
                        // by the other button.
                        openSetting();
                    }
                });
    }

    /**
     * Sends the same outcome on two channels: a Unity event named doCheckRequisitePermissions and
     * a reflective boolean call to the engine helper.
     */
    private void sendRequestPermissionResult(boolean afterRequestPermission) {
        if (afterRequestPermission) {
            gameProxyTool().callUnity(gameProxyTool().createEventWithSuccess("doCheckRequisitePermissions", "").toString());
            gameProxyTool().onProxyToEngine("org.zaltador.foundation.BJMFoundationHelpler",
                    "onCheckPermissionResult",
                    new Class[]{boolean.class},
                    true);
        } else {
            gameProxyTool().callUnity(gameProxyTool().createEventWithFail("doCheckRequisitePermissions", "").toString());
            gameProxyTool().onProxyToEngine("org.zaltador.foundation.BJMFoundationHelpler",
                    "onCheckPermissionResult",
                    new Class[]{boolean.class},
                    false);
        }
    }

    private void showTip(final String[] permissions) {
        Debugger.i("start showTip");
        StringBuilder message = new StringBuilder();

        //根据不同语言弹窗
        getSystemDefaultLanguage();
        // Only for "cn" does the tip use a variant naming the phone permission; other languages
        // always get the general text.
        if ("cn".equalsIgnoreCase(Util.mLanguage)) {
            if (Util.contains(permissions, Manifest.permission.READ_PHONE_STATE)) {
                message.append(Util.getString(getContext(), "permission_tip_msg_with_phone"));
            } else {
                message.append(Util.getString(getContext(), "permission_tip_msg"));
            }
        } else {
            message.append(Util.getString(getContext(), "permission_tip_msg"));
        }
        Util.showDialog(getContext(),
                new Util.DialogInfo("《" + appTool().getAppName() + "》\n" + message.toString(), Util.getString(getContext(), "permission_tip_ok"), ""),
                new Util.Listener() {
                    @Override
                    public void neutralClick() {

                    }

                    @Override
                    public void negativeClick() {
                        Debugger.i("玩家点击提示框的确认后,即将开始权限授权.");
                        // Uses the shared listener, so a refusal after this tip enters the guide
                        // flow for type "1".
                        checkPermissions(permissions, mPermissionListener);
                    }
                });
    }

    private void getSystemDefaultLanguage() {
        try {
            //获取系统语言区域设置
            String systemLanguage = appTool().getSystemLanguageWithArea();
            // Expects "language-area"; the area part, lowercased, becomes Util.mLanguage. A value
            // without "-" makes index 1 throw, and the catch falls back to "en".
            String[] systemLanguageArr = systemLanguage.split("-");
            Debugger.i(String.format("系统默认语言:%s,地区:%s", systemLanguageArr[0], systemLanguageArr[1]));

            Util.mLanguage = systemLanguageArr[1].toLowerCase();
            Debugger.i("当前获取的语言信息:" + Util.mLanguage);
            String message = Util.getString(getContext(), "permission_tip_ok");
            //如果无法获取的语言,默认使用英文
            if (TextUtils.isEmpty(message)) {
                Util.mLanguage = "en";
            }
        } catch (Exception e) {
            Util.mLanguage = "en";
        }
    }

    /************************       采集被拒绝的权限      ***********************************/

    private void uploadPermissionEvent(String p){
        // Tags the event with fixed "SDK" and "permission" values and the id from getPermissionId.
        CollectInfo info = new CollectInfo();
        info.setEm("SDK");
        info.setEp("permission");
        info.setEb(getPermissionId(p));
        CollectionHelper.collectEvent(info);
    }

    private String getPermissionId(String p){
        // Both storage permissions share "p_101"; any permission not listed gets "p_999".
        switch (p){
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
            case Manifest.permission.READ_EXTERNAL_STORAGE:
                return "p_101";
            case Manifest.permission.ACCESS_FINE_LOCATION:
                return "p_102";
            case Manifest.permission.RECORD_AUDIO:
                return "p_103";
            case Manifest.permission.CAMERA:
                return "p_104";
            case Manifest.permission.READ_PHONE_STATE:
                return "p_100";
            default:
                return "p_999";
        }
    }
}
