/*
 * A blank view whose height is always forced to the status bar height from Res, or to zero before
 * KitKat, whatever height the layout asks for, while its width is measured normally.
 */
package com.pelmebex.alib.ui.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.pelmebex.alib.appbase.Res;

public class StatusView extends View {

    public StatusView(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    public StatusView(Context context){
        this(context, null);
        setMinimumHeight(Res.getStatusBarHeight());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = Res.getStatusBarHeight();
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT ? 0 : height, MeasureSpec.EXACTLY));
    }
}
