/*
 * Locates one adapter row: header flag, section position, item position.
 */
package com.pelmebex.alib.sadapter

import androidx.annotation.Keep

@Keep
data class SectionIndex(val isSection: Boolean, val sectionIndex: Int, val index: Int)
