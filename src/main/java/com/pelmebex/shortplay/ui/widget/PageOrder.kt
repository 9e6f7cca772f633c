/*
 * Enumerates seven named page states, from LOADING through SUGGEST.
 */
package com.pelmebex.shortplay.ui.widget

enum class PageOrder
{
	LOADING, CONTENT, NONET, EMPTY, ERROR, DEFAULT, SUGGEST
}
