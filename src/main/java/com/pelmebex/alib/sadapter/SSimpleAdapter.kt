package com.pelmebex.alib.sadapter

import androidx.viewbinding.ViewBinding
import com.google.gson.JsonElement

/**
 * 同 SJsonBindingAdapter, 绑定类按反射得到的 Class<*> 传入 (如 ViewBindingUtils.getClassVB 的结果)
 */
@Suppress("UNCHECKED_CAST")
class SSimpleAdapter<VB : ViewBinding>(clazz: Class<*>, update: (VB, JsonElement, Int) -> Unit) :
    SJsonBindingAdapter<VB>(clazz as Class<VB>, update)
