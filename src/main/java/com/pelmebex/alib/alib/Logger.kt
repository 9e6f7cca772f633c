/*
 * Writes info-level messages to the Android log under the tag alib.
 */
package com.pelmebex.alib.alib

import android.util.Log

/**
 * 统一日志, 标签 alib
 */
object Logger {
    private const val TAG = "alib"

    fun i(msg: String) {
        Log.i(TAG, msg)
    }
}
