package com.pelmebex.shortplay.ui.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.pelmebex.alib.kotlin.click
import com.pelmebex.alib.kotlin.showIf

/**
 * 内容 (布局里的子 View) 与加载中 / 出错两页, 只显示其中一个; 出错页点一下重新加载
 */
open class StatefulLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs)
{
    private var mLoadCallback: ((Boolean) -> Unit)? = null
    private val mContent = ArrayList<View>()
    private val mStates = HashMap<PageOrder, View>()
    var state = PageOrder.DEFAULT
        private set

    override fun onFinishInflate()
    {
        super.onFinishInflate()
        for (i in 0 until childCount) mContent.add(getChildAt(i))
        addState(PageOrder.LOADING, "加载中…")
        addState(PageOrder.ERROR, "加载失败，点击重试").click { loadData() }
        show(PageOrder.DEFAULT)
    }

    protected fun addState(order: PageOrder, text: String): View
    {
        val view = TextView(context)
        view.text = text
        view.gravity = Gravity.CENTER
        view.setTextColor(Color.GRAY)
        addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        mStates[order] = view
        return view
    }

    /**
     * 加载时调用, 参数 true 表示从头加载
     */
    fun setMLoadCallback(callback: (Boolean) -> Unit)
    {
        mLoadCallback = callback
    }

    fun loadData()
    {
        show(PageOrder.LOADING)
        mLoadCallback?.invoke(true)
    }

    fun showContent() = show(PageOrder.CONTENT)

    fun showError() = show(PageOrder.ERROR)

    /**
     * DEFAULT 也显示内容
     */
    protected fun show(order: PageOrder)
    {
        state = order
        val content = order == PageOrder.CONTENT || order == PageOrder.DEFAULT
        mContent.forEach { it.showIf(content) }
        mStates.forEach { (key, view) -> view.showIf(key == order) }
    }
}
