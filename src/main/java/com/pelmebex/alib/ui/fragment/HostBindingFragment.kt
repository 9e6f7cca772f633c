/*
 * Inflates the page from a ViewBinding found by reflection, so a subclass only names its binding
 * type. The concrete page must extend HostBindingFragment<X> directly, because only its direct
 * superclass's type arguments are read.
 */
package com.pelmebex.alib.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.pelmebex.alib.utils.ViewBindingUtils

/**
 * 视图来自 ViewBinding: VB 取自直接父类的第一个泛型实参, 用它的静态 inflate(LayoutInflater, ViewGroup, boolean) 创建
 */
abstract class HostBindingFragment<VB : ViewBinding> : HostFragment<VB>() {

    lateinit var mBinding: VB

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val cls = ViewBindingUtils.getClassVB(javaClass, 0)
        val inflate = cls.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
        // Not attached here; the fragment manager adds the returned root.
        mBinding = inflate.invoke(null, inflater, container, false) as VB
        return mBinding.root
    }
}
