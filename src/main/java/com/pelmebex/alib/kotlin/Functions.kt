/*
 * Top-level wrappers that forward to the JsonElement and Int extensions and to Res.getColor, for
 * callers that prefer plain function calls.
 */
package com.pelmebex.alib.kotlin

import com.google.gson.JsonElement
import com.pelmebex.alib.appbase.Res

fun string(e: JsonElement?): String = e.string()

fun number(e: JsonElement?): Int = e.number()

fun nlong(e: JsonElement?): Long = e.nlong()

fun getDp(dp: Int): Int = dp.getDp()

/**
 * 颜色值, 需先 Alib.init
 */
fun getColor(resId: Int): Int = Res.getColor(resId)
