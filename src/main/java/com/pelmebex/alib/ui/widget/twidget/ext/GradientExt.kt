/*
 * Paints a horizontal linear gradient across the whole canvas of a view, using comma-separated
 * color and stop strings taken from styled attributes. The companion only creates and registers
 * the extension on a helper when both attributes are present. inflate parses the two strings into
 * parallel lists held in mColors and mIndexs, and clears both if any entry fails to parse. The
 * draw hooks then hand off to realDraw, through onDraw for plain views and dispatchDraw for view
 * groups.
 */
package com.pelmebex.alib.ui.widget.twidget.ext

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.pelmebex.alib.ui.widget.twidget.TViewHelper
import com.pelmebex.shortplay.R

class GradientExt : BaseExt {

    constructor(view: View) : super(view)

    constructor(view: View, array: TypedArray) : super(view, array)

    companion object {

        fun contains(array: TypedArray): Boolean {
            return array.hasValue(R.styleable.TViewHelper_tGradientIndex) && array.hasValue(
                R.styleable.TViewHelper_tGradientColor
            )
        }


        fun attatch(view: View, helper: TViewHelper, array: TypedArray) {
            if (contains(array)) {
                helper.addExt(GradientExt(view, array))
            }
        }
    }

    private var mPaint: Paint? = null
    private var mColors: ArrayList<Int>? = null
    private var mIndexs: ArrayList<Float>? = null

    /**
     * Colors go through Color.parseColor and stops through toFloat. For example, "#FF0000,#0000FF"
     * with "0,1" yields two colors at stops 0.0 and 1.0. Any exception discards both lists, so
     * realDraw later paints nothing rather than a half-parsed gradient.
     */
    override fun inflate(context: Context, array: TypedArray) {
        val gradientColorStr = array.getString(R.styleable.TViewHelper_tGradientColor)
        val gradientIndexStr = array.getString(R.styleable.TViewHelper_tGradientIndex)
        if (!TextUtils.isEmpty(gradientColorStr) && !TextUtils.isEmpty(gradientIndexStr)) {
            try {
                mColors = ArrayList<Int>()
                mIndexs = ArrayList<Float>()
                val colors = gradientColorStr!!.split(",")
                for (color in colors) {
                    mColors!!.add(Color.parseColor(color))
                }
                val indexs = gradientIndexStr!!.split(",")
                for (index in indexs) {
                    mIndexs!!.add(index.toFloat())
                }
            } catch (e: Exception) {
                e.printStackTrace()
                mColors = null
                mIndexs = null
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        // onDraw and dispatchDraw split on the same ViewGroup check, so for a given view only one
        // of them ever paints the gradient.
        if (mView !is ViewGroup) {
            realDraw(canvas)
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        if (mView is ViewGroup) {
            realDraw(canvas)
        }
    }

    /**
     * The paint is created once and reused. The shader is rebuilt on every draw from the current
     * canvas width, so the gradient always runs from x = 0 to the right edge. CLAMP repeats the
     * end colors past the first and last stops. Nothing is drawn while either list is null.
     */
    private fun realDraw(canvas: Canvas) {
        if (mPaint == null) {
            mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        }
        if (mColors != null && mIndexs != null) {
            mPaint!!.setShader(
                LinearGradient(
                    0F,
                    0F,
                    canvas.width.toFloat(),
                    0f,
                    mColors!!.toIntArray(),
                    mIndexs!!.toFloatArray(),
                    Shader.TileMode.CLAMP
                )
            )
            canvas.drawRect(
                0F,
                0F,
                canvas.width.toFloat(),
                canvas.height.toFloat(),
                mPaint!!
            )
        }
    }

}
