package com.pelmebex.shortplay.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * 列表底部 "加载中" 一栏: 布局里的 progressbar 与 text
 */
class LoadingFooter @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs)
