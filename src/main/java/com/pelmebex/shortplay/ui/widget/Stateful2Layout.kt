package com.pelmebex.shortplay.ui.widget

import android.content.Context
import android.util.AttributeSet

/**
 * 列表用的 StatefulLayout (RecyclerLayout 驱动), 多一个空页
 */
class Stateful2Layout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    StatefulLayout(context, attrs)
{
    override fun onFinishInflate()
    {
        super.onFinishInflate()
        addState(PageOrder.EMPTY, "暂无内容")
        show(state)
    }

    fun showEmpty() = show(PageOrder.EMPTY)
}
