/*
 * A linear layout whose children act as a single-choice group. A click on a child passes its index
 * to setCurrentItem, which moves the selected flag, and subclasses learn of changes through
 * onSelectItemChanged. An optional listener can block a change by returning true. When self-cancel
 * is set, a second click on the selected child clears the selection.
 */
package com.pelmebex.shortplay.ui.widget

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import com.pelmebex.alib.ui.widget.twidget.TLinearLayout
import com.pelmebex.shortplay.R

open class RadioLayout@JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        TLinearLayout(context, attrs, defStyleAttr)
{
    /**
     * 是否可以取消选择
     */
    private var mSelfCancel: Boolean = false
    /**
     * -1 means no child is selected.
     */
    var current: Int = -1
        private set
    private var mOnItemClickListener: OnItemClickListener? = null

    init
    {
        val array: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.RadioLayout, 0, 0)
        mSelfCancel = array.getBoolean(R.styleable.RadioLayout_rl_selfCancel, false)
        current = array.getInteger(R.styleable.RadioLayout_rl_selectIndex, -1)
        array.recycle()
    }

    override fun onFinishInflate()
    {
        super.onFinishInflate()
        val count = childCount
        // An XML index outside the child range selects nothing and is dropped.
        if (current >= 0 && current < count) getChildAt(current).isSelected = true else current = -1
        setInnerClick()
    }

    fun setInnerClick()
    {
        val count = childCount
        // Listeners go only on the children present at the time of the call, so children added
        // later need another call.
        for (i in 0..<count)
        {
            getChildAt(i).setOnClickListener {
                setCurrentItem(i, true)
            }
        }
    }

    fun setOnItemClickListener(listener: OnItemClickListener)
    {
        mOnItemClickListener = listener
    }

    @JvmOverloads
    fun setCurrentItem(index: Int, clicked: Boolean = false)
    {
        if (mOnItemClickListener != null)
        {
            // A true return consumes the request before any selection state changes. clicked tells
            // whether the request came from a child tap.
            if (mOnItemClickListener!!.onItemClick(index, clicked)) return
        }

        if (index != current)
        {
            getChildAt(index).isSelected = true
            if (current != -1) getChildAt(current).isSelected = false
            current = index
            onSelectItemChanged()
        }
        else if (!getChildAt(current).isSelected)
        {
            getChildAt(current).isSelected = true
            onSelectItemChanged()
        }
        else if (mSelfCancel)
        {
            getChildAt(current).isSelected = false
            current = -1
            onSelectItemChanged()
        }
    }

    protected open fun onSelectItemChanged(){}

    interface OnItemClickListener
    {
        fun onItemClick(position: Int, clicked: Boolean): Boolean
    }
}
