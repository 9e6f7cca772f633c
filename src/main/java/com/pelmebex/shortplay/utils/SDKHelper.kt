package com.pelmebex.shortplay.utils

import com.bytedance.android.dy.sdk.DouYinSDK
import com.pelmebex.alib.appbase.SpSettings
import java.util.UUID

object SDKHelper {
    private const val KEY_UID = "mg_sdk_uid"

    /**
     * 抖音 SDK 记进度与解锁用的用户 id: 第一次用时生成, 存在 SpSettings 里
     */
    val uid: String
        get() = SpSettings.getString(KEY_UID, null) ?: UUID.randomUUID().toString().also { SpSettings.put(KEY_UID, it) }

    /**
     * 抖音 SDK 启动后在主线程执行 block
     */
    fun onSVideoReady(block: () -> Unit) {
        DouYinSDK.getInstance().runWhenStarted(block)
    }
}
