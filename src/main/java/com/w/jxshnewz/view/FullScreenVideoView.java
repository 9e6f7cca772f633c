/*
 * Video view that ignores the size its parent offers and always measures itself to the full width
 * and height of the default display, so playback fills the screen whatever the layout asks for.
 */
package com.w.jxshnewz.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.WindowManager;
import android.widget.VideoView;

public class FullScreenVideoView extends VideoView {

    public FullScreenVideoView(Context context) {
        super(context);
    }

    public FullScreenVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FullScreenVideoView(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both measure specs are dropped, and the display size is read again on every measure
        // pass, so the result follows the display's current size.
        WindowManager wm = (WindowManager) getContext().getSystemService(
                Context.WINDOW_SERVICE);
        int _Width = wm.getDefaultDisplay().getWidth();
        int _Height = wm.getDefaultDisplay().getHeight();
        setMeasuredDimension(_Width, _Height);
    }
}
