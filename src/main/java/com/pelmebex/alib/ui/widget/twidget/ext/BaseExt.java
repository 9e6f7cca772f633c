/*
 * Base class for view extensions. Each extension holds its host view and overrides only the no-op
 * callbacks it needs, and TViewHelper calls those callbacks on every attached extension.
 */
package com.pelmebex.alib.ui.widget.twidget.ext;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.view.View;

public abstract class BaseExt {
    protected View mView;

    public BaseExt(View v) {
        mView = v;
    }

    /**
     * inflate runs inside this constructor, before any subclass field initializers, so such
     * initializers would overwrite what inflate set; BgExt declares its fields without
     * initializers.
     */
    public BaseExt(View v, TypedArray a) {
        mView = v;
        inflate(v.getContext(), a);
    }

    /**
     * True as soon as any key has a value; false when none do or when no keys are passed.
     */
    public boolean hasKeys(TypedArray a, int... keys) {
        for (int i = 0; i < keys.length; i++) {
            if (a.hasValue(keys[i])) {
                return true;
            }
        }
        return false;
    }

    public void inflate(Context cxt, TypedArray a) {

    }

    public void onDraw(Canvas canvas) {
    }

    public void refreshDrawableState() {
    }

    public void dispatchDraw(Canvas canvas) {
    }

    public void onSizeChanged(int w, int h, int oldw, int oldh) {
    }

    public void setEnabled(boolean enabled) {

    }

}
