/*
 * Static helpers for click throttling, opening other apps, number formatting, hashing, asset
 * reading, clipboard, package queries and saving images. The only shared state is lastClickTime,
 * which is kept across all callers in the process.
 */
package com.wd.topon.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.wd.topon.BaseApp;
import com.wd.topon.TToastNew;

import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import wxauth.WxAuthStandIn;

public class Utils {
    private static long lastClickTime;

    /**
     * 两次点击间隔 1 秒以上才算有效
     */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        // lastClickTime starts at 0, so the first call passes. The stored time only moves on
        // accepted calls, so steady tapping every 500 ms passes every other tap.
        if (now - lastClickTime >= 1000) {
            lastClickTime = now;
            return true;
        }
        return false;
    }

    /**
     * 发起加 QQ 群，key 为群的 key
     */
    public static boolean joinQQGroup(Context context, String key) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key));
        // This flag is needed when the context is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            TToastNew.show(context, "未安装手机QQ或版本不支持");
            return false;
        }
    }

    /**
     * 微信授权登录：授权返回的 code 存到 BaseApp.WxCode，回到 MainActivity 时用它登录
     */
    public static void wxLogin(Activity activity) {
        // The result is stored as is, replacing any earlier code.
        BaseApp.WxCode = WxAuthStandIn.authorize(activity);
    }

    public static double div(double d1, double d2, int scale) {
        // Rounds half up at scale places, so 2/3 with scale 2 gives 0.67; a zero divisor throws
        // ArithmeticException.
        return new BigDecimal(Double.toString(d1)).divide(new BigDecimal(Double.toString(d2)), scale, RoundingMode.HALF_UP).doubleValue();
    }

    public static String stringToMD5(String plainText) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(plainText.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // %02x prints each byte, negative ones included, as two lowercase hex digits,
                // giving 32 characters in all.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            // Any failure, including a null input, surfaces as an unchecked exception.
            throw new RuntimeException(e);
        }
    }

    public static String loadJSONFromAsset(Context context, String fileName) {
        try (InputStream is = context.getAssets().open(fileName)) {
            // Reads once into a buffer sized by available(). A -1 from read decodes as an empty
            // string, and any failure returns null.
            byte[] buffer = new byte[is.available()];
            int read = is.read(buffer);
            return new String(buffer, 0, Math.max(read, 0), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 金币数：满一万显示为“x万”
     */
    public static String numWw(String num) {
        // Gives the same result as isWan.
        return isWan(num);
    }

    /**
     * 满一万显示为“x.xx万”，否则原样
     */
    public static String isWan(String num) {
        BigDecimal value = new BigDecimal(num);
        if (value.compareTo(BigDecimal.valueOf(10000)) < 0) {
            // Below ten thousand the input string comes back untouched, negatives included.
            return num;
        }
        // Rounds down, so 123456 becomes 12.34万 and 20000 becomes 2万; non-numeric input throws
        // NumberFormatException.
        return value.divide(BigDecimal.valueOf(10000), 2, RoundingMode.DOWN).stripTrailingZeros().toPlainString() + "万";
    }

    public static void numCopy(String text, Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    public static String getVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "1.0";
        }
    }

    public static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 图片存到相册
     */
    public static void viewSaveToImage(Bitmap bitmap, Context context, String name) {
        // insertImage returns null on failure, which picks the toast text.
        String uri = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, name, name);
        TToastNew.show(context, uri != null ? "已保存到相册" : "保存失败");
    }
}
