/*
 * An image view that finishes its hosting activity when clicked. Its context must be an Activity,
 * or the cast throws.
 */
package com.pelmebex.shortplay.ui.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import com.pelmebex.alib.kotlin.click
import com.pelmebex.alib.ui.widget.twidget.TImageView

class BackImageView constructor(context: Context, attrs:AttributeSet? = null) : TImageView(context, attrs)
{
    init
    {
        click {
            (context as Activity).finish()
        }
    }
}
