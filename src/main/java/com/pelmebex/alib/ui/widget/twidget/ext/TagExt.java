/*
 * Attached only when tTagText is set. dispatchDraw paints a pill at the top-right corner over the
 * children. The pill's size comes from the text size and text width, and the white text is
 * centered in it.
 */
package com.pelmebex.alib.ui.widget.twidget.ext;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.view.View;

import com.pelmebex.alib.ui.widget.twidget.TViewHelper;
import com.pelmebex.shortplay.R;

/**
 * 右上角的圆角标签 (tTagText, 底色 tTagColor, 白字), 画在内容之上
 */
public class TagExt extends BaseExt {
    private String mText;
    private int mColor;
    private Paint mPaint;

    public TagExt(View v, TypedArray a) {
        super(v, a);
    }

    public static void attatch(View v, TViewHelper helper, TypedArray a) {
        if (a.hasValue(R.styleable.TViewHelper_tTagText)) {
            helper.addExt(new TagExt(v, a));
        }
    }

    @Override
    public void inflate(Context cxt, TypedArray a) {
        mText = a.getString(R.styleable.TViewHelper_tTagText);
        // Red unless tTagColor is given.
        mColor = a.getColor(R.styleable.TViewHelper_tTagColor, Color.RED);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // Null or empty text draws nothing.
        if (TextUtils.isEmpty(mText)) {
            return;
        }
        if (mPaint == null) {
            mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            mPaint.setTextAlign(Paint.Align.CENTER);
            // 10 sp: at scaledDensity 3 this is 30 px, giving a pad of 15 and a height of 45.
            mPaint.setTextSize(10 * mView.getResources().getDisplayMetrics().scaledDensity);
        }
        float pad = mPaint.getTextSize() / 2;
        float h = mPaint.getTextSize() + pad;
        // Never narrower than it is tall, so a single short character gives a circle.
        float w = Math.max(mPaint.measureText(mText) + pad * 2, h);
        RectF r = new RectF(mView.getWidth() - w, 0, mView.getWidth(), h);
        mPaint.setColor(mColor);
        canvas.drawRoundRect(r, h / 2, h / 2, mPaint);
        mPaint.setColor(Color.WHITE);
        // Shifts the baseline by half of ascent plus descent so the glyphs center vertically.
        canvas.drawText(mText, r.centerX(), r.centerY() - (mPaint.ascent() + mPaint.descent()) / 2, mPaint);
    }
}
