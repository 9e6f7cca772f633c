package com.pelmebex.shortplay.utils

/**
 * SDK 的设置, MgspSdk.init 按 LanmeLorFeedVideoAD 填
 */
object Global {
    @JvmStatic
    var param = Param()

    /**
     * lockIndex: 前几集免费 (第一个要解锁的集, 从 0 数); unLockNum: 每看一次激励广告解锁几集
     */
    class Param(
        @JvmField val appId: String = "",
        @JvmField val lockIndex: Int = 0,
        @JvmField val unLockNum: Int = 0
    )
}
