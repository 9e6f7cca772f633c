package com.pelmebex.shortplay.ui.fragment.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.pelmebex.alib.ui.fragment.HostFragment
import com.pelmebex.shortplay.R
import com.pelmebex.shortplay.ui.widget.ContentLayout

/**
 * 只放一个子页面 page 的页面 (显示/隐藏跟着父页面)
 */
abstract class OnePageFragment(private val page: Class<out Fragment>) : HostFragment<Any>() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ContentLayout(inflater.context).apply { id = R.id.layout_content }

    override fun onInit() {
        super.onInit()
        (view as ContentLayout).create(childFragmentManager, arrayOf<Class<*>>(page))
    }
}
