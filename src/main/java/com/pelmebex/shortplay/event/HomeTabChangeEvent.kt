/*
 * Carries a single integer tab index as an immutable value with generated equality.
 */
package com.pelmebex.shortplay.event

data class HomeTabChangeEvent(
    val idx: Int
)
