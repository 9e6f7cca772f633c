/*
 * Converts integer dp values to pixels, as an Int through Resc.dp2px or as a Float through
 * Resc.density().
 */
package com.pelmebex.alib.kotlin

import com.pelmebex.alib.appbase.Resc

/**
 * dp 转像素
 */
fun Int.getDp(): Int = Resc.dp2px(this.toFloat())

/**
 * Multiplies without rounding, so 10 at density 2.75 gives 27.5.
 */
fun Int.getDpf(): Float = this * Resc.density()
