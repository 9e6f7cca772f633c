/*
 * Downloads one image per call on a new thread into an xzb_image folder under the app cache
 * directory. It then hands the saved path and file name to the callback on that same download
 * thread. It logs and returns without calling the callback when the SDK context is missing, the
 * status is not 200 or any exception occurs. An exception also deletes the partly written file.
 */
package com.daldebex.xiaozhuanbang.utils;

import android.content.Context;
import android.net.Uri;

import com.daldebex.xiaozhuanbang.XZBSdk;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 图片下载到缓存目录，完成后在下载线程回调
 */
public class ImageDownloadUtils {

    public interface DownloadCallback{
        void downloadFinish(String filePath, String fileName);
    }

    public static void download(final String url, final DownloadCallback callback){
        new Thread(new Runnable() {
            @Override
            public void run() {
                Context context = XZBSdk.getInstance().getContext();
                if(context == null){
                    LogUtils.e("请先完成初始化后在进行后续操作");
                    return;
                }
                // The name is the URL's last path segment, or the current time in milliseconds
                // plus .png when there is none. Two URLs that end in the same segment share one
                // cache file, and the later download overwrites the earlier one.
                String fileName = Uri.parse(url).getLastPathSegment();
                if(fileName == null || fileName.isEmpty()){
                    fileName = System.currentTimeMillis() + ".png";
                }
                File dir = new File(context.getCacheDir(), "xzb_image");
                File file = new File(dir, fileName);
                HttpURLConnection conn = null;
                try {
                    conn = (HttpURLConnection) new URL(url).openConnection();
                    // Both timeouts are 10 seconds. A timeout surfaces as an exception and is
                    // handled by the catch below.
                    conn.setConnectTimeout(10000);
                    conn.setReadTimeout(10000);
                    // getResponseCode sends the request. Only 200 counts as success, so other 2xx
                    // codes are logged and dropped. This return still runs the finally block, so
                    // the connection is disconnected.
                    if(conn.getResponseCode() != HttpURLConnection.HTTP_OK){
                        LogUtils.e("图片下载失败：" + conn.getResponseCode() + " " + url);
                        return;
                    }
                    // The mkdirs result is ignored. If the folder cannot be made, FileOutputStream
                    // throws and the catch handles it.
                    dir.mkdirs();
                    // try-with-resources closes both streams before the callback runs, so the file
                    // is complete when its path is handed out.
                    try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        int len;
                        while ((len = in.read(buffer)) != -1) {
                            out.write(buffer, 0, len);
                        }
                    }
                } catch (Exception e) {
                    LogUtils.e("图片下载失败：" + e + " " + url);
                    file.delete();
                    return;
                } finally {
                    if(conn != null){
                        conn.disconnect();
                    }
                }
                // Runs on the download thread, so callers must switch threads for UI work.
                callback.downloadFinish(file.getAbsolutePath(), fileName);
            }
        }).start();
    }
}
