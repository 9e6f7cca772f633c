/*
 * Extends GradientDrawable so its setters remember the corner radius, radii and stroke they pass
 * on, and setDashLines and draw reuse those values later. When a shadow color and widths are set,
 * draw paints a blurred rounded path inset by those widths. It then shrinks the bounds to the same
 * inset rectangle, draws the gradient shape there and restores the bounds. setStroke must come
 * before setDashLines, because the dash call reuses the stored width and color.
 */
package com.pelmebex.alib.ui.drawable;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;

/**
 * GradientDrawable 加上: 双色渐变的起始边, 四角各自半径, 虚线边框, 以及四周留出宽度的阴影
 */
public class ShadowGradientDrawable extends GradientDrawable {
    /**
     * Indexed by the side argument of setColor; side 5 wraps to 5 % 4 = 1, top to bottom.
     */
    private static final Orientation[] SIDES = {
            Orientation.LEFT_RIGHT, Orientation.TOP_BOTTOM, Orientation.RIGHT_LEFT, Orientation.BOTTOM_TOP};

    private float mRadius;
    private float[] mRadii;
    private int mStrokeWidth;
    private int mStrokeColor;
    private float[] mShadowRadius;
    private float mShadowDx;
    private float mShadowDy;
    private int mShadowColor;
    private final Paint mShadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * side: 起始色所在的边, 0 左 1 上 2 右 3 下; 小于 0 时保持 setColor(int) 的纯色
     */
    public void setColor(int startColor, int endColor, int side) {
        if (side < 0) {
            return;
        }
        setColors(new int[]{startColor, endColor});
        setOrientation(SIDES[side % SIDES.length]);
    }

    @Override
    public void setCornerRadius(float radius) {
        mRadius = radius;
        // Cleared so that draw's shadow path falls back to the single radius.
        mRadii = null;
        super.setCornerRadius(radius);
    }

    /**
     * 左上, 右上, 右下, 左下 (不足四个时循环使用); 八个时按 x,y 成对; null 不改变
     */
    public void setCornerRadius(float[] radii) {
        if (radii == null || radii.length == 0) {
            return;
        }
        float[] r = new float[8];
        for (int i = 0; i < 8; i++) {
            // With {4, 8}, r = 4,4,8,8,4,4,8,8, so top-left and bottom-right get 4 and the other
            // two corners get 8; four to seven values use only the first four.
            r[i] = radii.length >= 8 ? radii[i] : radii[(i / 2) % radii.length];
        }
        mRadii = r;
        setCornerRadii(r);
    }

    @Override
    public void setStroke(int width, int color) {
        mStrokeWidth = width;
        mStrokeColor = color;
        super.setStroke(width, color);
    }

    /**
     * [线长, 间隔], 单位像素; null 保持实线
     */
    public void setDashLines(float[] dashes) {
        if (dashes == null || dashes.length == 0) {
            return;
        }
        // A single value is used for both the dash and the gap.
        super.setStroke(mStrokeWidth, mStrokeColor, dashes[0], dashes.length > 1 ? dashes[1] : dashes[0]);
    }

    /**
     * radius: 左, 上, 右, 下四边留给阴影的宽度 (不足四个时循环使用)
     */
    public void setShadowLayer(float[] radius, float dx, float dy, int color) {
        mShadowRadius = radius;
        mShadowDx = dx;
        mShadowDy = dy;
        mShadowColor = color;
    }

    @Override
    public void draw(Canvas canvas) {
        if (mShadowColor == 0 || mShadowRadius == null || mShadowRadius.length == 0) {
            super.draw(canvas);
            return;
        }
        float blur = 0;
        int[] inset = new int[4];
        for (int i = 0; i < 4; i++) {
            float r = mShadowRadius[i % mShadowRadius.length];
            // Truncated: a width of 2.7 insets by 2 px while the blur uses 2.7.
            inset[i] = (int) r;
            blur = Math.max(blur, r);
        }
        Rect outer = copyBounds();
        // Widths {10} on bounds 0,0,100,50 give the inner rectangle 10,10,90,40.
        Rect inner = new Rect(outer.left + inset[0], outer.top + inset[1], outer.right - inset[2], outer.bottom - inset[3]);
        Path path = new Path();
        float[] radii = mRadii != null ? mRadii : new float[]{mRadius, mRadius, mRadius, mRadius, mRadius, mRadius, mRadius, mRadius};
        path.addRoundRect(new RectF(inner), radii, Path.Direction.CW);
        mShadowPaint.setColor(mShadowColor);
        // The blur is the widest side width, and at least 1.
        mShadowPaint.setShadowLayer(Math.max(blur, 1), mShadowDx, mShadowDy, mShadowColor);
        canvas.drawPath(path, mShadowPaint);
        // 形状本身画在阴影留出的边距以内
        setBounds(inner);
        super.draw(canvas);
        setBounds(outer);
    }
}
