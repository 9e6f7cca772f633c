/*
 * Writes a bitmap as a PNG into a share folder under the app cache, creating the folder first, and
 * returns the written file.
 */
package com.wd.topon.utils;

import android.graphics.Bitmap;

import com.wd.topon.BaseApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtil {

    /**
     * 图片存到缓存目录的 share 文件夹
     */
    public static File saveCacheFile(Bitmap bitmap, String fileName) throws IOException {
        File dir = new File(BaseApp.getInstance().getCacheDir(), "share");
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("mkdirs " + dir);
        }
        // An existing file with the same name is overwritten.
        File file = new File(dir, fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
