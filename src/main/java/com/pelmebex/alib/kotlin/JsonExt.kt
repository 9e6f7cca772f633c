/*
 * Null-tolerant readers for Gson trees. Each extension accepts a nullable JsonElement and gives
 * back null, an empty list, an empty string or 0 instead of throwing when the shape doesn't match.
 * Because get takes and returns a nullable element, lookups can be chained.
 */
package com.pelmebex.alib.kotlin

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

/**
 * 取字段, 接收者不是对象或字段不存在时为 null, 可连写: json["data"]["list"]
 */
operator fun JsonElement?.get(key: String): JsonElement? = if (this is JsonObject) this.get(key) else null

/**
 * 数组的元素; 不是数组时为空列表
 */
fun JsonElement?.toList(): List<JsonElement> = if (this is JsonArray) ArrayList(this.asList()) else emptyList()

/**
 * 字符串值; 缺失或 null 为 ""
 */
fun JsonElement?.string(): String = when {
    // Primitives come back as text even when they are numbers or booleans, so 12 gives "12".
    // Objects and arrays fall to the else branch and return their JSON text.
    this is JsonPrimitive -> this.asString
    // JsonNull is not a JsonPrimitive, so it reaches this branch and gives "".
    this == null || this.isJsonNull -> ""
    else -> this.toString()
}

/**
 * 整数值; 缺失或不是数字时为 0
 */
fun JsonElement?.number(): Int = try {
    // A string primitive that isn't an integer throws NumberFormatException, and the catch below
    // turns it into 0.
    if (this is JsonPrimitive) this.asInt else 0
} catch (e: NumberFormatException) {
    0
}

fun JsonElement?.nlong(): Long = try {
    // Same rule as number(), with Long range.
    if (this is JsonPrimitive) this.asLong else 0L
} catch (e: NumberFormatException) {
    0L
}
