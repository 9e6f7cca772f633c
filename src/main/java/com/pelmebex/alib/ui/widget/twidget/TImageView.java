/*
 * Wraps AppCompatImageView with a TViewHelper so that attribute-driven extensions draw along with
 * the image and react to drawable-state changes. Through BgExt, this is also where state-specific
 * source images from attributes get installed.
 */
package com.pelmebex.alib.ui.widget.twidget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class TImageView extends AppCompatImageView {

    private final TViewHelper mHelper = new TViewHelper(this);

    public TImageView(Context context) {
        this(context, null);

    }

    public TImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public TImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Passes 0 as the style resource, so only defStyleAttr and the theme supply default
        // values.
        mHelper.inflate(context, attrs, defStyleAttr, 0);
    }

    public TViewHelper getViewHelper() {
        return mHelper;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mHelper.onDraw(canvas);
        super.onDraw(canvas);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        mHelper.dispatchDraw(canvas);
    }

    @Override
    public void refreshDrawableState() {
        super.refreshDrawableState();
        mHelper.refreshDrawableState();

    }
}
