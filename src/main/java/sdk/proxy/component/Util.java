package sdk.proxy.component;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.dratetor.proxy.utils.ReflectUtil;
import com.dratetor.router.helper.ToolHelper;

/**
 * 权限组件用的多语言文字和提示框
 */
public class Util {

    /**
     * 当前语言, 文字资源名的前缀
     */
    public static String mLanguage = "en";

    /**
     * 取 mLanguage_key 的文字, 没有时返回""
     */
    public static String getString(Context context, String key) {
        int id = ReflectUtil.getStringId(context, mLanguage + "_" + key);
        return id == 0 ? "" : context.getString(id);
    }

    public static boolean contains(String[] array, String value) {
        for (String s : array) {
            if (TextUtils.equals(s, value)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 打开应用的权限设置页面
     */
    public static void go2SettingActivity(Context context) {
        ToolHelper.projectTool().openPermissionSettingActivity((Activity) context);
    }

    /**
     * 不可取消的提示框, 按钮文字为空时不显示该按钮
     */
    public static void showDialog(Context context, DialogInfo info, final Listener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(info.message)
                .setCancelable(false);
        if (!TextUtils.isEmpty(info.negativeButtonText)) {
            builder.setNegativeButton(info.negativeButtonText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    listener.negativeClick();
                }
            });
        }
        if (!TextUtils.isEmpty(info.neutralButtonText)) {
            builder.setNeutralButton(info.neutralButtonText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    listener.neutralClick();
                }
            });
        }
        builder.show();
    }

    public static class DialogInfo {
        private String message;
        private String negativeButtonText;
        private String neutralButtonText;

        public DialogInfo(String message, String negativeButtonText, String neutralButtonText) {
            this.message = message;
            this.negativeButtonText = negativeButtonText;
            this.neutralButtonText = neutralButtonText;
        }
    }

    public interface Listener {
        void neutralClick();

        void negativeClick();
    }
}
