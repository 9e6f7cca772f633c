package com.pelmebex.alib.ui.activity

/**
 * HostActivity 的全局配置: 主题, 以及没有 param_class 时各 HostActivity 类默认打开的 Fragment
 */
object HostConfig {
    /**
     * 0 表示不另设主题
     */
    @JvmField
    var theme = 0

    @JvmField
    val clsMap = HashMap<Class<*>, Class<*>>()

    fun getTheme(): Int = theme

    fun getCls(activityCls: Class<*>): Class<*>? = clsMap[activityCls]
}
