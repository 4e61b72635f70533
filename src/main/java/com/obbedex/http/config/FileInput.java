package com.obbedex.http.config;

import java.io.File;

/**
 * 上传的文件表单项
 */
public class FileInput {
    public final String key;
    public final String filename;
    public final File file;

    public FileInput(String key, String filename, File file) {
        this.key = key;
        this.filename = filename;
        this.file = file;
    }
}
