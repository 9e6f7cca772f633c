/*
 * Detects MIUI and Flyme builds and switches MIUI's dark status-bar text, all through reflection
 * instead of compile-time vendor APIs. MIUI is recognised by a non-empty ro.miui.ui.version.name
 * read from android.os.SystemProperties. Flyme is recognised by Build.DISPLAY containing flyme in
 * any letter case.
 */
package com.pelmebex.alib.common;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;
import android.view.Window;

import java.lang.reflect.Method;

/**
 * 识别 MIUI / Flyme 系统, 并设置 MIUI 状态栏字体颜色
 */
public class AndroidRomUtil {

    public static boolean isMIUI() {
        return !TextUtils.isEmpty(getProp("ro.miui.ui.version.name"));
    }

    public static boolean isFlyme() {
        return Build.DISPLAY != null && Build.DISPLAY.toLowerCase().contains("flyme");
    }

    /**
     * MIUI 的窗口扩展标记; 其他系统上没有这个类, 调用不做任何事
     */
    public static void changeMiuiStatus(Activity activity, boolean darkFont) {
        try {
            Window window = activity.getWindow();
            Class<?> params = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            // The flag is a static field, so the object passed to getInt is ignored.
            int darkModeFlag = params.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(params);
            Method setExtraFlags = window.getClass().getMethod("setExtraFlags", int.class, int.class);
            // The flag is always the second argument. It is also the first only when darkFont is
            // true, otherwise 0 is passed there.
            setExtraFlags.invoke(window, darkFont ? darkModeFlag : 0, darkModeFlag);
        } catch (Exception e) {
            // 非 MIUI
        }
    }

    private static String getProp(String key) {
        try {
            Class<?> sp = Class.forName("android.os.SystemProperties");
            return (String) sp.getMethod("get", String.class).invoke(null, key);
        } catch (Exception e) {
            // Any reflection failure reads as no value, so isMIUI then returns false.
            return null;
        }
    }
}
