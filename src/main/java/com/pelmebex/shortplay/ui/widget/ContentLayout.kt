/*
 * Switches among a fixed set of fragments inside this frame. create adds or shows the chosen one
 * and hides the rest in one transaction, and setCurrentItem hides the old one and shows the new
 * one. Fragments are looked up by a tag made of the class name plus the index, so ones restored by
 * the FragmentManager are reused instead of duplicated. Hidden fragments are capped at STARTED and
 * shown ones raised to RESUMED, so only the visible page is resumed. create must run before
 * setCurrentItem, because it sets mFm and the class list.
 */
package com.pelmebex.shortplay.ui.widget

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle

class ContentLayout constructor(context: Context, attrs:AttributeSet ? = null) : FrameLayout(context,attrs)
{
    private lateinit var mFm: FragmentManager
    private var mCurrent = 0
    private lateinit var mClsNames: Array<Class<*>>
    private var mArguments: Array<Bundle?>? = null
    private var mFragments: Array<Fragment?>? = null

    private var mCount: Int = 0

    fun create(
        fm: FragmentManager,
        clsNames: Array<Class<*>>,
        arguments: Array<Bundle?>? = null,
        cur: Int = 0)
    {
        mClsNames = clsNames
        mArguments = arguments
        mCount = clsNames.size
        mFm = fm

        // On a first create no fragment exists yet, so hide finds nothing and only the current
        // index gets added.
        val ft = fm.beginTransaction()
        for (i in 0 until mCount)
        {
            if (i != cur)
                hide(ft, i)
            else
                show(ft, i)
        }
        ft.commitNow()
        mCurrent = cur
    }

    fun setCurrentItem(current: Int)
    {
        if (mCurrent == current) return

        val ft = mFm.beginTransaction()
        hide(ft, mCurrent)
        show(ft, current)
        ft.commitNow()
        mCurrent = current
    }

    private fun hide(ft: FragmentTransaction, current: Int)
    {
        val fragment = mFm.findFragmentByTag(TAG + current)
        if (fragment != null && !fragment.isHidden)
        {
            ft.hide(fragment)
            // Capping at STARTED makes the hidden page drop out of resumed.
            ft.setMaxLifecycle(fragment, Lifecycle.State.STARTED)
        }

    }

    private fun show(ft: FragmentTransaction, current: Int)
    {
        val fragment: Fragment = getItem(current)
        if (!fragment.isAdded)
        {
            ft.add(id, fragment, TAG + current)
        }
        else
        {
            ft.show(fragment)
            ft.setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
        }
    }

    fun <T : Fragment> getItem(position: Int): T
    {
        if (mFragments == null) mFragments = arrayOfNulls<Fragment?>(mCount)

        var fragment = mFragments!![position]
        // The cache is filled lazily: the array first, then the manager by tag, and last a fresh
        // instance built with that index's arguments.
        if (fragment == null) fragment = mFm.findFragmentByTag(TAG + position)

        if (fragment == null) fragment = Fragment.instantiate(context, mClsNames[position].name, getArgument(position))
        mFragments!![position] = fragment
        return fragment as T
    }

    fun getArgument(position: Int): Bundle?
    {
        if (mArguments != null && mArguments!![position] != null) return mArguments!![position]
        return null
    }

    fun <T : Fragment> getCurrentItem(): T = getItem<T>(mCurrent)

    companion object
    {
        private val TAG = ContentLayout::class.java.name + ":"
    }
}
