/*
 * Builds the task-wall page URL from the SDK config and saves bitmaps to the system gallery.
 * mergeUrl takes the host from the api.server system property, or from the built-in default. It
 * then adds the type and task id, followed by six config values in a fixed order. Each config
 * value is written as key=value even when it is empty.
 */
package com.daldebex.xiaozhuanbang.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.provider.MediaStore;

import com.daldebex.xiaozhuanbang.XZBConfig;
import com.daldebex.xiaozhuanbang.XZBSdk;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class XZBUtils {
    /** 未设置api.server时使用的占位地址 */
    private static final String HOST = "https://xzb.host.example/";

    /**
     * 拼接任务墙页面地址
     * @param type 页面类型，1为任务墙
     * @param taskId 任务id，0为首页
     * @param encode 参数是否做URL编码
     */
    public static String mergeUrl(int type, int taskId, boolean encode) throws UnsupportedEncodingException {
        XZBConfig config = XZBSdk.getInstance().getConfig();
        if(config == null){
            // With no SDK config an empty one is used, so every config parameter is sent empty
            // instead of the call failing.
            config = new XZBConfig();
        }
        String host = System.getProperty("api.server", HOST);
        // A host without a trailing slash gets one appended before the path, so both forms of the
        // property produce the same URL.
        StringBuilder url = new StringBuilder(host.endsWith("/") ? host : host + "/");
        url.append("h5/xzb/task?type=").append(type).append("&taskId=").append(taskId);
        // type and taskId are ints and are never encoded. The config parameters always follow them
        // in this order.
        append(url, "mediaId", config.getMediaId(), encode);
        append(url, "appKey", config.getAppKey(), encode);
        append(url, "mediaUserId", config.getMediaUserId(), encode);
        append(url, "oaid", config.getOAID(), encode);
        append(url, "nickName", config.getMediaUserNickName(), encode);
        append(url, "headImageUrl", config.getMediaUserHeadImageUrl(), encode);
        return url.toString();
    }

    private static void append(StringBuilder url, String key, String value, boolean encode) throws UnsupportedEncodingException {
        if(value == null){
            // null becomes an empty value, so the key still appears, for example &oaid= when no
            // OAID is set.
            value = "";
        }
        // URLEncoder uses form encoding: spaces become + and non-ASCII text becomes UTF-8 percent
        // escapes. With encode false the raw value is appended unchanged.
        url.append('&').append(key).append('=').append(encode ? URLEncoder.encode(value, "UTF-8") : value);
    }

    /**
     * 保存图片到系统相册
     */
    public static boolean saveImageToGallery(Bitmap bitmap, String fileName){
        Context context = XZBSdk.getInstance().getContext();
        if(bitmap == null || context == null){
            LogUtils.e("图片保存失败：" + fileName);
            return false;
        }
        // insertImage returns null when the media store rejects the insert. fileName serves as
        // both the title and the description.
        if(MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, fileName, fileName) == null){
            LogUtils.e("图片保存失败：" + fileName);
            return false;
        }
        return true;
    }
}
