/*
 * Wraps the support CardView with a TViewHelper, so that style attributes read in the constructor
 * become extensions that take part in drawing and in drawable-state updates. Extension onDraw runs
 * before the card draws itself, and extension dispatchDraw runs after the children, so extensions
 * paint below and above the card content.
 */
package com.pelmebex.alib.ui.widget.twidget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

public class TCardView extends CardView {

    /**
     * Assigned only after the CardView constructor returns, so helper inflation sees any
     * background that constructor already set.
     */
    private final TViewHelper mHelper = new TViewHelper(this);

    public TCardView(Context context) {
        this(context, null);

    }

    public TCardView(Context context, AttributeSet attrs) {
        // Falls back to the cardViewStyle theme attribute for default values.
        this(context, attrs, androidx.cardview.R.attr.cardViewStyle);

    }

    public TCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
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

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Extensions get no size-change callback from this view.
        super.onSizeChanged(w, h, oldw, oldh);

    }
}
