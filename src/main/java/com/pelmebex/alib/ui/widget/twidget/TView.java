/*
 * Plain View that exists to host TViewHelper extensions. It has no content of its own, so what it
 * shows comes from its background and from extension drawing. Unlike the other wrappers in this
 * package, it forwards size changes to extensions.
 */
package com.pelmebex.alib.ui.widget.twidget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

public class TView extends View {

    private final TViewHelper mHelper = new TViewHelper(this);

    public TView(Context context) {
        this(context, null);
    }

    public TView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public TView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHelper.inflate(context, attrs, defStyleAttr, 0);
    }

    public TViewHelper getViewHelper() {
        return mHelper;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Extensions paint before View.onDraw, which draws nothing for a plain View, and again in
        // dispatchDraw afterwards.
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

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Forwarded after the superclass, so extensions see the new width and height already
        // applied to the view.
        mHelper.onSizeChanged(w, h, oldw, oldh);
    }
}
