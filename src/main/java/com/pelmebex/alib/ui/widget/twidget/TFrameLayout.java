/*
 * Wraps FrameLayout with a TViewHelper whose extensions, built from style attributes, share the
 * layout's drawing and drawable-state callbacks. Every constructor funnels into the four-argument
 * one, so inflation happens exactly once. Extension onDraw paints beneath the layout's own
 * content, and extension dispatchDraw paints after the children, on top of them.
 */
package com.pelmebex.alib.ui.widget.twidget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TFrameLayout extends FrameLayout {

    private final TViewHelper mHelper = new TViewHelper(this);

    public TFrameLayout(Context context) {
        this(context, null);
    }

    public TFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public TFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public TFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Runs after the superclass has applied its attributes, so a background set there makes
        // BgExt skip most of its settings.
        mHelper.inflate(context, attrs, defStyleAttr, defStyleRes);
    }

    public TViewHelper getViewHelper() {
        return mHelper;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mHelper.onDraw(canvas);
        super.onDraw(canvas);
    }

    /**
     * A ViewGroup skips onDraw while it is flagged willNotDraw, so extensions that paint in
     * dispatchDraw still appear when onDraw does not run.
     */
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

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Size changes are not forwarded to extensions here.
        super.onSizeChanged(w, h, oldw, oldh);
    }
}
