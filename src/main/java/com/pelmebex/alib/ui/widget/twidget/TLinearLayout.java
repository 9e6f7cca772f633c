/*
 * LinearLayout that hands drawing and drawable-state changes to a TViewHelper, which reads its
 * attributes after the superclass constructor finishes.
 */
package com.pelmebex.alib.ui.widget.twidget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Linear layout that forwards its draw and drawable-state callbacks to its TViewHelper.
 */
public class TLinearLayout extends LinearLayout {

    private final TViewHelper mHelper = new TViewHelper(this);

    public TLinearLayout(Context context) {
        this(context, null);
    }

    public TLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // defStyleRes 0: attributes come from the layout and defStyleAttr only.
        mHelper.inflate(context, attrs, defStyleAttr, 0);
    }

    public TViewHelper getViewHelper() {
        return mHelper;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Runs before super, so helper drawing sits under the layout's own onDraw content; a
        // ViewGroup flagged will-not-draw skips onDraw entirely.
        mHelper.onDraw(canvas);
        super.onDraw(canvas);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Runs after the children, so helper drawing lands on top of them; this runs even when
        // onDraw is skipped.
        mHelper.dispatchDraw(canvas);
    }

    @Override
    public void refreshDrawableState() {
        super.refreshDrawableState();
        // 构造过程中 (android:enabled="false" 时) 也会调到这里, 此时 mHelper 还未赋值
        if (mHelper != null) {
            mHelper.refreshDrawableState();
        }
    }
}
