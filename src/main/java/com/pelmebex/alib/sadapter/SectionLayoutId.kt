package com.pelmebex.alib.sadapter

/**
 * SectionAdapter 子类上的布局: value 为子项布局, section 为分组头布局
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class SectionLayoutId(val value: Int, val section: Int)
