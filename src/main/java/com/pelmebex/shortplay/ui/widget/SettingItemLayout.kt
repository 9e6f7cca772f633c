package com.pelmebex.shortplay.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * "我的" 页的一行设置项: 图标、名称等写在布局里
 */
class SettingItemLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs)
