/*
 * Shows an app-update prompt chosen by a mode code, then either opens the update URL through a
 * browser chooser or hands it to the download tool. A lazily created singleton stores the mode and
 * URL from startUpdate, then a task posted with the UI thread token builds an AlertDialog.Builder
 * from the ProxyPool context and named strings and picks the forced or optional dialog. Forced
 * dialogs cannot be cancelled and rerun the action on every press; optional ones run it once or
 * let the user dismiss.
 */
package sdk.proxy.component;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dratetor.event.task.ExecRunnable;
import com.dratetor.event.task.ThreadExecutors;
import com.dratetor.event.task.ThreadToken;
import com.dratetor.router.helper.ToolHelper;
import com.dratetor.router.internal.Debugger;
import com.dratetor.router.pool.ProxyPool;

import sdk.proxy.protocol.DownloadToolProtocol;

/**
 * Description:通用业务处理类
 */

public class ResponseHandler {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile ResponseHandler instance;

    /**
     * Rebuilt on every startUpdate, so buttons set for one prompt do not carry into the next.
     */
    private AlertDialog.Builder dialog;

    public static final String DOWN_NO_NEEDED = "0";//不用更新
    private static final String DOWN_APK_FORCE = "1";//APK下载 强制更新
    public static final String DOWN_APK_TIPS = "2";//APK下载 提示更新
    private static final String DOWN_WEB_FORCE = "3";//WEB下载 强制更新
    public static final String DOWN_WEB_TIPS = "4";//WEB下载 提示更新


    /**
     * Mode code and URL of the latest startUpdate; goWeb and downApk read them when a button is
     * pressed, so a later call changes what an open dialog acts on.
     */
    private String isForceUpdate;
    private String forceUpdateUrl;

    public static ResponseHandler getInstance() {
        if (instance == null) {
            synchronized (ResponseHandler.class) {
                if (instance == null) {
                    instance = new ResponseHandler();
                }
            }
        }
        return instance;
    }

    private ResponseHandler() {
    }


    public void startUpdate(String isForceUpdate, String forceUpdateUrl) {
        this.isForceUpdate = isForceUpdate;
        this.forceUpdateUrl = forceUpdateUrl;
        ThreadExecutors.run(new ExecRunnable() {
            @Override
            public void execute() {
                // 每次用当前的Activity建对话框
                dialog = new AlertDialog.Builder(ProxyPool.getInstance().getContext())
                        .setTitle(ProxyPool.getInstance().getString("yc_update_title"))
                        .setMessage(ProxyPool.getInstance().getString("yc_update_desc"));
                Debugger.d("APK下载强制更新URL：%s", ResponseHandler.this.forceUpdateUrl);
                // Codes 1 and 3 force the update, 2 and 4 only suggest it, 1 and 2 download an
                // APK, 3 and 4 open the web; 0, null or any other value shows nothing.
                if (DOWN_APK_FORCE.equals(ResponseHandler.this.isForceUpdate)) {//APK下载 强制更新
                    showForceDialog(false);
                } else if (DOWN_APK_TIPS.equals(ResponseHandler.this.isForceUpdate)) {//APK下载 提示更新
                    showDialog(false);
                } else if (DOWN_WEB_FORCE.equals(ResponseHandler.this.isForceUpdate)) {//WEB下载 强制更新
                    showForceDialog(true);
                } else if (DOWN_WEB_TIPS.equals(ResponseHandler.this.isForceUpdate)) {//WEB下载 提示更新
                    showDialog(true);
                }
            }
        }, ThreadToken.UI);

    }

    private void showForceDialog(final boolean isWeb) {
        // The button is added with no listener; after show the real listener is set on the Button
        // itself, which replaces the default handling so a press does not dismiss the dialog.
        dialog.setNegativeButton(
                ProxyPool.getInstance().getString("yc_update_button1"),
                null
        );
        dialog.setCancelable(false);
        AlertDialog update_dialog = dialog.create();
        // getButton returns null before the dialog is shown, so show must come first.
        update_dialog.show();
        update_dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isWeb) {
                    goWeb();
                } else {
                    downApk();
                }
            }
        });
    }


    private void showDialog(final boolean isWeb) {

        // This listener goes through DialogInterface, so the dialog closes after the action
        // starts; the neutral button with a null listener just closes it, and the dialog stays
        // cancelable.
        dialog.setNegativeButton(
                ProxyPool.getInstance().getString("yc_update_button1"),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if (isWeb) {
                            goWeb();
                        } else {
                            downApk();
                        }
                    }
                }
        );

        dialog.setNeutralButton(ProxyPool.getInstance().getString("yc_update_button2"),
                null);
        dialog.show();
    }

    private void goWeb() {
        Uri uri = Uri.parse(forceUpdateUrl);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // The chooser always asks which app should open the URL, titled by the yc_update_opentype
        // string.
        ProxyPool.getInstance().getContext().startActivity(Intent.createChooser(intent, ProxyPool.getInstance().getString("yc_update_opentype")));
    }

    private void downApk() {
        // Both callbacks are empty, so this class does not react to completion or error; any
        // follow-up comes from the download tool.
        ToolHelper.downloadTool().downloadApk(forceUpdateUrl, new DownloadToolProtocol.LoadFileListener() {
            @Override
            public void loadComplete(String filePath) {
            }

            @Override
            public void loadError(String error) {
            }
        });
    }
}
