/*
 * Helper singleton for building shares. It finds the share image path in one of three ways: it
 * copies the app icon resource into the cache dir, or it hands off to a remote loader or a local
 * loader. It also checks whether a package is installed and whether an intent target exists, and
 * decides between an image share and a link share from the sn code and the params. When the params
 * lack a title or URL, it fills one in from built-in tables keyed by sn. Image results come back
 * through GetImageCallback, either directly or from the loaders.
 */
package sdk.proxy.component.share;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import com.dratetor.proxy.utils.AppUtil;
import com.dratetor.router.helper.ToolHelper;
import com.dratetor.router.internal.Debugger;
import com.dratetor.router.utils.Params;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.List;
import java.util.Set;

public class ShareUtils {

    /**
     * The holder class is loaded, and the instance built, on the first call only; the JVM's class
     * initialization makes this creation thread-safe.
     */
    public static ShareUtils getInstance() {
        return SingleHolder.instance;
    }

    private static class SingleHolder {
        private static ShareUtils instance = new ShareUtils();
    }

    public void getImage(Context context, String picTpl, GetImageCallback getImageCallback) {
        if (TextUtils.isEmpty(picTpl)) {
            String iconName = AppUtil.getMetaData(context, "bjm_icon_name");
            int drawableId = ToolHelper.reflectTool().getDrawableId(iconName);
            String path = copyAssetAndWrite(context, drawableId, iconName + ".png");
            getImageCallback.onGetImageSuccess(path);
            return;
        }
        if (picTpl.contains("https://") || picTpl.contains("http://")) {
            SharePicFromRemote.getInstance().getPicFromUrl(picTpl, getImageCallback);
        } else {
            SharePicFromLocal.getInstance().getPicFromLocal(context, picTpl, getImageCallback);
        }
    }

    /**
     * Returns the absolute path of the cached copy, or "" when the file can't be created or any
     * exception occurs. A cached file longer than 10 bytes is reused as is. A new file, or one of
     * 10 bytes or fewer, such as a leftover 4-byte file, is refilled from the raw resource.
     */
    private String copyAssetAndWrite(Context context, int resId, String fileName) {
        try {
            File cacheDir = context.getCacheDir();
            if (!cacheDir.exists()) {
                cacheDir.mkdirs();
            }
            File outFile = new File(cacheDir, fileName);
            if (!outFile.exists()) {
                boolean res = outFile.createNewFile();
                if (!res) {
                    return "";
                }
            } else {
                if (outFile.length() > 10) {
                    File f = new File(context.getCacheDir(), fileName);
                    return f.getAbsolutePath();
                }
            }
            InputStream is = context.getResources().openRawResource(resId);
            FileOutputStream fos = new FileOutputStream(outFile);
            byte[] buffer = new byte[1024];
            int byteCount = 0;
            // read returns -1 at end of stream, and only byteCount bytes are written, so a short
            // final chunk leaves no stale buffer bytes in the file.
            while ((byteCount = is.read(buffer)) != -1) {
                fos.write(buffer, 0, byteCount);
            }
            fos.flush();
            is.close();
            fos.close();
            File f = new File(context.getCacheDir(), fileName);
            return f.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Presence is inferred from getApplicationInfo not throwing NameNotFoundException.
     * GET_UNINSTALLED_PACKAGES also matches packages that were removed but kept their data.
     */
    public boolean isApkInstalled(Context context, String packageName) {
        try {
            PackageManager packageManager = context.getPackageManager();
            packageManager.getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException ignored) {
            return false;
        }
    }

    public boolean isAvailableIntent(Context context) {
        Uri uri = Uri.parse("storylink://posting");
        Intent intent = new Intent(Intent.ACTION_SEND, uri);
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return (activities != null && !activities.isEmpty());
    }

    /**
     * sn "26" and "40" always share an image. sn "39" and "35" share an image only when shareType
     * is 1; a missing or unreadable value gives -1, which means a link. Any other sn shares an
     * image exactly when share_url is empty.
     */
    public boolean isShareImage(String sn, Params params) {
        String shareUrl = params.getString("share_url", "url");
        Debugger.i("doShare|isShareImage|url|" + shareUrl);
        boolean isImage;
        if ("26".equals(sn)) {
            isImage = true;
        } else if ("39".equals(sn)) {
            isImage = handleShareType(params) == 1;
        } else if ("35".equals(sn)) {
            isImage = handleShareType(params) == 1;
        } else if ("40".equals(sn)) {
            isImage = true;
        } else {
            isImage = TextUtils.isEmpty(shareUrl);
        }
        return isImage;
    }

    /**
     * A non-empty title from params wins. Otherwise the sn string is looked up in the built-in
     * table; an unmatched sn, such as "40", gets the generic fallback title.
     */
    public String handleShareTitle(String sn, Params params) {
        String shareTitle = params.getString("share_title", "title");
        if (TextUtils.isEmpty(shareTitle)) {
            JSONObject gameTitle = JSON.parseObject("{\"18\": \"熹妃传\"," +
                    "\"25\": \"破军天下\"," +
                    "\"26\": \"京门风月\"," +
                    "\"29\": \"幻宠大陆\"," +
                    "\"30\": \"熹妃Q传\"," +
                    "\"32\": \"宫廷计手游\"," +
                    "\"34\": \"帝王雄心\"," +
                    "\"35\": \"心跳计划\"," +
                    "\"38\": \"浮生为卿歌\"," +
                    "\"41\": \"化芯物语\"}");
            Set<String> keySet = gameTitle.keySet();
            for (String key : keySet) {
                if (key.equals(sn)) {
                    shareTitle = gameTitle.getString(key);
                    break;
                }
            }
            if (TextUtils.isEmpty(shareTitle)) {
                shareTitle = "示例游戏";
            }
            return shareTitle;
        } else {
            return shareTitle;
        }
    }

    /**
     * Same resolution as the title: URL from params first, then the table entry for sn, then the
     * generic default URL for an unmatched sn.
     */
    public String handleShareUrl(String sn, Params params) {
        String shareUrl = params.getString("share_url", "url");
        if (TextUtils.isEmpty(shareUrl)) {
            JSONObject gameShareUrl = JSON.parseObject("{\"18\": \"http://xfz.share-site.example/\"," +
                    "\"25\": \"http://pjtx.share-site.example/\"," +
                    "\"26\": \"http://jmfy.share-site.example/\"," +
                    "\"29\": \"http://pets.share-site.example/\"," +
                    "\"30\": \"http://xfqz.share-site.example/\"," +
                    "\"32\": \"http://gtj.other-site.example/\"," +
                    "\"34\": \"http://dwxx.share-site.example/\"," +
                    "\"35\": \"http://xtjh.share-site.example/\"," +
                    "\"38\": \"http://fswqg.share-site.example/\"," +
                    "\"41\": \"http://xplan.share-site.example/\"}");
            Set<String> keySet = gameShareUrl.keySet();
            for (String key : keySet) {
                if (key.equals(sn)) {
                    shareUrl = gameShareUrl.getString(key);
                    break;
                }
            }
            if (TextUtils.isEmpty(shareUrl)) {
                shareUrl = "http://share-site.example/";
            }
            return shareUrl;
        } else {
            return shareUrl;
        }
    }

    /**
     * Returns -1 when getInt throws; the exception is printed and swallowed, so callers see -1 as
     * "not set".
     */
    private int handleShareType(Params params) {
        int shareType = -1;
        try {
            shareType = params.getInt("shareType");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return shareType;
    }

    public interface GetImageCallback {
        void onGetImageSuccess(String path);

        void onGetImageFail(String msg);
    }

}
