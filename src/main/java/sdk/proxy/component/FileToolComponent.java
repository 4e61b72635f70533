package sdk.proxy.component;

import com.dratetor.proxy.utils.StringUtil;
import com.dratetor.router.component.ServiceComponent;
import com.dratetor.router.helper.ToolHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.security.MessageDigest;

import sdk.proxy.protocol.FileToolProtocol;

/**
 * 文件工具组件，代理信息保存在应用目录的 ft_proxy_info 文件中
 */
public class FileToolComponent extends ServiceComponent implements FileToolProtocol {

    private static final String PROXY_INFO_FILE = "ft_proxy_info";

    @Override
    public String getAssetsFiel(String file) {
        try {
            return StringUtil.convertStreamToString(getContext().getAssets().open(file));
        } catch (Exception e) {
            return "";
        }
    }

    @Override
    public void writeFile(String content) {
        try (FileOutputStream fos = new FileOutputStream(new File(getContext().getFilesDir(), PROXY_INFO_FILE))) {
            fos.write(content.getBytes("UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String readFile() {
        File file = new File(getContext().getFilesDir(), PROXY_INFO_FILE);
        if (!file.exists()) {
            return "";
        }
        try {
            return StringUtil.convertStreamToString(new FileInputStream(file)).trim();
        } catch (Exception e) {
            return "";
        }
    }

    @Override
    public String getGameInfo() {
        return ToolHelper.projectTool().getGameInfo();
    }

    @Override
    public void saveGameInfo(String content) {
        ToolHelper.projectTool().saveGameInfo(content);
    }

    @Override
    public String getFileMD5ToString(File file) {
        try (InputStream is = new FileInputStream(file)) {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int len;
            while ((len = is.read(buffer)) != -1) {
                md.update(buffer, 0, len);
            }
            return StringUtil.bytesToHex(md.digest());
        } catch (Exception e) {
            return "";
        }
    }

    @Override
    public String getFileMD5ToString(String path) {
        return getFileMD5ToString(new File(path));
    }

    @Override
    public void deleteAllFilesOfDir(File path) {
        if (path == null || !path.exists()) {
            return;
        }
        File[] files = path.listFiles();
        if (files != null) {
            for (File file : files) {
                deleteAllFilesOfDir(file);
            }
        }
        path.delete();
    }

    @Override
    public File createFile(String fileUrl) {
        File file = new File(fileUrl);
        try {
            if (file.getParentFile() != null) {
                file.getParentFile().mkdirs();
            }
            file.createNewFile();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }

    @Override
    public boolean isFileExists(String strFile) {
        return new File(strFile).exists();
    }
}
