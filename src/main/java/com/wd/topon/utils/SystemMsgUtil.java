/*
 * Probes the device on every call, with no caching: Build fields, system services, fixed file
 * paths, a class lookup and the sticky battery broadcast. Several probes go through
 * BaseApp.getInstance, so the application object must already exist.
 */
package com.wd.topon.utils;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.accessibility.AccessibilityManager;

import com.wd.topon.BaseApp;

import java.io.File;

/**
 * 设备信息，随请求上报
 */
public class SystemMsgUtil {

    public static String getDeviceInfo() {
        // Joins manufacturer, model and release with spaces, putting the word Android before the
        // release.
        return Build.MANUFACTURER + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE;
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }

    public static boolean isAccessibilityServiceRunning(Context context) {
        AccessibilityManager am = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        // True when accessibility is enabled at all, not when one named service runs.
        return am != null && am.isEnabled();
    }

    public static boolean isEmulator() {
        // Heuristic: any one matching build string makes this true.
        return Build.FINGERPRINT.startsWith("generic") || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for") || Build.HARDWARE.contains("goldfish")
                || Build.HARDWARE.contains("ranchu") || Build.PRODUCT.contains("sdk");
    }

    public static boolean isRoot() {
        // Stops at the first of these paths that exists.
        for (String path : new String[]{"/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/app/Superuser.apk"}) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    public static boolean isXposed() {
        try {
            // The class is looked up through this class's loader; finding it means true.
            Class.forName("de.robv.android.xposed.XposedBridge");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    private static Intent battery() {
        // A null receiver registers nothing and just returns the last sticky battery intent, or
        // null.
        return BaseApp.getInstance().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    /**
     * 有电池
     */
    public static boolean isDianchi() {
        Intent intent = battery();
        return intent != null && intent.getBooleanExtra(BatteryManager.EXTRA_PRESENT, false);
    }

    /**
     * 电量百分比
     */
    public static String isDianLiang() {
        Intent intent = battery();
        if (intent == null) {
            return "0";
        }
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        // Integer math: level 37 of scale 50 gives 74; a missing intent or a non-positive scale
        // gives 0.
        return scale > 0 ? String.valueOf(level * 100 / scale) : "0";
    }

    /**
     * 正在充电
     */
    public static boolean isChongDian() {
        Intent intent = battery();
        // Any non-zero plug type counts, whether AC, USB or wireless.
        return intent != null && intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0;
    }

    /**
     * 蓝牙已开
     */
    public static boolean isLanyaKaiqi() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // No adapter means the device has no Bluetooth, which is reported as off.
        return adapter != null && adapter.isEnabled();
    }

    /**
     * 开发者模式已开
     */
    public static boolean isKfz() {
        return Settings.Global.getInt(BaseApp.getInstance().getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) != 0;
    }

    public static boolean isHaveSIMCard() {
        TelephonyManager tm = (TelephonyManager) BaseApp.getInstance().getSystemService(Context.TELEPHONY_SERVICE);
        // Only the ready state counts; an absent or locked card gives false.
        return tm != null && tm.getSimState() == TelephonyManager.SIM_STATE_READY;
    }
}
