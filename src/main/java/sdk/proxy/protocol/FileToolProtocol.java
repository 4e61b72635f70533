/*
 * Declares file helpers for reading asset and stored text, saving game info, taking MD5 digests by
 * File or path, deleting a directory's files, and creating or checking files.
 */
package sdk.proxy.protocol;

import java.io.File;

/**
 * 文件工具类协议
 */
public interface FileToolProtocol {
    String getAssetsFiel(String file);

    /**
     * writeFile and readFile take no path, so the implementation alone decides where the content
     * lives.
     */
    void writeFile(String content);

    String readFile();

    String getGameInfo();

    void saveGameInfo(String content);

    String getFileMD5ToString(File file);

    String getFileMD5ToString(String path);

    void deleteAllFilesOfDir(File path);

    File createFile(String fileUrl);

    boolean isFileExists(String strFile);
}
