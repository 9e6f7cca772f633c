/*
 * Attached only when tLineColor is set. inflate reads the color, width and side bits once.
 * dispatchDraw then fills a strip of that width along each chosen edge, over the children.
 */
package com.pelmebex.alib.ui.widget.twidget.ext;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.pelmebex.alib.ui.widget.twidget.TViewHelper;
import com.pelmebex.shortplay.R;

/**
 * 在视图的指定边上画线 (tLineColor, tLineWidth, tLineSide; 默认底边), 画在内容之上
 */
public class LineExt extends BaseExt {
    private int mColor;
    private int mWidth;
    /**
     * Bit flags: 1 left, 2 top, 4 right, 8 bottom; 10 draws top and bottom.
     */
    private int mSide;
    private Paint mPaint;

    public LineExt(View v, TypedArray a) {
        super(v, a);
    }

    public static void attatch(View v, TViewHelper helper, TypedArray a) {
        if (a.hasValue(R.styleable.TViewHelper_tLineColor)) {
            helper.addExt(new LineExt(v, a));
        }
    }

    @Override
    public void inflate(Context cxt, TypedArray a) {
        mColor = a.getColor(R.styleable.TViewHelper_tLineColor, 0);
        // Defaults to 1 px.
        mWidth = a.getDimensionPixelSize(R.styleable.TViewHelper_tLineWidth, 1);
        mSide = a.getInt(R.styleable.TViewHelper_tLineSide, 8);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        if (mPaint == null) {
            // Created on the first draw and reused after that.
            mPaint = new Paint();
        }
        mPaint.setColor(mColor);
        // Read on every draw, so the strips follow size changes.
        int w = mView.getWidth();
        int h = mView.getHeight();
        if ((mSide & 1) != 0) {
            canvas.drawRect(0, 0, mWidth, h, mPaint);
        }
        if ((mSide & 2) != 0) {
            canvas.drawRect(0, 0, w, mWidth, mPaint);
        }
        if ((mSide & 4) != 0) {
            canvas.drawRect(w - mWidth, 0, w, h, mPaint);
        }
        if ((mSide & 8) != 0) {
            // Width 2 on a 100x40 view fills 0,38 to 100,40.
            canvas.drawRect(0, h - mWidth, w, h, mPaint);
        }
    }
}
