/*
 * Runs blocks on the main thread through one Handler bound to the main Looper. post queues the
 * block and never runs it inline.
 */
package com.pelmebex.alib.alib

import android.os.Handler
import android.os.Looper

/**
 * 投递到主线程, 在当前消息处理完之后执行
 */
object Async {
    private val sHandler = Handler(Looper.getMainLooper())

    fun post(block: () -> Unit) {
        sHandler.post { block() }
    }
}
