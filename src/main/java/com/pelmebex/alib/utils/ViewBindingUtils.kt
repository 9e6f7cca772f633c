package com.pelmebex.alib.utils

import java.lang.reflect.ParameterizedType

object ViewBindingUtils {

    /**
     * cls 直接父类的第 index 个泛型实参, 如 SearchFragment : BindingListFragment<A, B> 的 index 1 为 B
     */
    fun getClassVB(cls: Class<*>, index: Int): Class<*> {
        val type = cls.genericSuperclass as ParameterizedType
        return type.actualTypeArguments[index] as Class<*>
    }
}
