/*
 * AppCompatTextView that hands drawing and drawable-state changes to a TViewHelper, which is
 * inflated once the superclass constructor has run.
 */
package com.pelmebex.alib.ui.widget.twidget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view that forwards its draw and drawable-state callbacks to its TViewHelper.
 */
public class TTextView extends AppCompatTextView {

    private final TViewHelper mHelper = new TViewHelper(this);

    public TTextView(Context context) {
        this(context, null);
    }

    public TTextView(Context context, AttributeSet attrs) {
        // Uses the same default style attribute as TextView, so theme text styles still apply and
        // also reach the helper.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public TTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The helper reads the same attrs and defStyleAttr, with defStyleRes 0.
        mHelper.inflate(context, attrs, defStyleAttr, 0);
    }

    public TViewHelper getViewHelper() {
        return mHelper;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Helper drawing goes under the text, which super.onDraw paints.
        mHelper.onDraw(canvas);
        super.onDraw(canvas);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Runs after the text, so helper drawing here covers it.
        mHelper.dispatchDraw(canvas);
    }

    @Override
    public void refreshDrawableState() {
        super.refreshDrawableState();
        // TextView 的构造过程中 (android:enabled="false" 时) 也会调到这里, 此时 mHelper 还未赋值
        if (mHelper != null) {
            mHelper.refreshDrawableState();
        }
    }
}
