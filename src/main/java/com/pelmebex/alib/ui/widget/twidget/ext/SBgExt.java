/*
 * Wraps the view's current background in a StateListDrawable whose selected state shows
 * tSBgSelected. It must therefore run after whatever sets the normal background.
 */
package com.pelmebex.alib.ui.widget.twidget.ext;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;

import com.pelmebex.alib.ui.widget.twidget.TViewHelper;
import com.pelmebex.shortplay.R;

/**
 * 选中时换成 tSBgSelected 背景, 未选中时保留原背景 (如 BgExt 生成的)
 */
public class SBgExt extends BaseExt {

    public SBgExt(View v, TypedArray a) {
        super(v, a);
    }

    public static void attatch(View v, TViewHelper helper, TypedArray a) {
        if (a.hasValue(R.styleable.TViewHelper_tSBgSelected)) {
            helper.addExt(new SBgExt(v, a));
        }
    }

    @Override
    public void inflate(Context cxt, TypedArray a) {
        Drawable normal = mView.getBackground();
        StateListDrawable drawable = new StateListDrawable();
        // Added first because StateListDrawable picks the first matching entry, and the empty
        // state set below matches every state.
        drawable.addState(new int[]{android.R.attr.state_selected}, a.getDrawable(R.styleable.TViewHelper_tSBgSelected));
        // A missing background becomes an empty ColorDrawable, which draws nothing.
        drawable.addState(new int[]{}, normal != null ? normal : new ColorDrawable());
        mView.setBackground(drawable);
    }
}
