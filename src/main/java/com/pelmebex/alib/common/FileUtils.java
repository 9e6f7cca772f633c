/*
 * Copies an input stream into a file at a path, creating missing parent directories first, and
 * reports success as a boolean.
 */
package com.pelmebex.alib.common;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtils {

    /**
     * 把 in 读到结尾写入 path (自动建父目录); in 不关闭, 由调用方负责
     */
    public static boolean writeToFile(String path, InputStream in) {
        File file = new File(path);
        File parent = file.getParentFile();
        // Returns false without reading the stream when the parent folder is missing and cannot be
        // created.
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        FileOutputStream out = null;
        try {
            // Opening the file overwrites any existing file at path.
            out = new FileOutputStream(file);
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            // IOUtils.close catches and prints a close failure, so a result already returned as
            // true stays true.
            IOUtils.close(out);
        }
    }
}
