/*
 * Writes error messages to the Android log under the fixed tag XZBSdk.
 */
package com.daldebex.xiaozhuanbang.utils;

import android.util.Log;

public class LogUtils {
    public static final String TAG = "XZBSdk";

    public static void e(String msg){
        Log.e(TAG, msg);
    }
}
