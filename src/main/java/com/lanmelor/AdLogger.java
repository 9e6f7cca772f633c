/*
 * Sends debug and error messages to the Android log under the tag LanmeLor, behind a static switch
 * that starts off. Until setEnabled(true) is called, d and e drop every message.
 */
package com.lanmelor;

import android.util.Log;

/**
 * SDK日志，默认关闭，LanmeLorInit.setENABLE_LOGCAT打开
 */
public class AdLogger {
    public static final String TAG = "LanmeLor";
    private static boolean sEnabled = false;

    public static void setEnabled(boolean enabled) {
        sEnabled = enabled;
    }

    public static void d(String msg) {
        if (sEnabled) {
            Log.d(TAG, msg);
        }
    }

    public static void e(String msg) {
        if (sEnabled) {
            Log.e(TAG, msg);
        }
    }
}
