/*
 * Collects per-view extensions built from the TViewHelper styleable attributes and fans the host
 * view's callbacks out to them. A host constructs it with itself and calls inflate once from its
 * constructor. The host then forwards drawing, drawable-state, size and enabled calls, and each
 * call visits the extensions in the order they were attached. Typed getters let code reach a
 * specific extension and change it at runtime.
 */
package com.pelmebex.alib.ui.widget.twidget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import com.pelmebex.alib.ui.widget.twidget.ext.BaseExt;
import com.pelmebex.alib.ui.widget.twidget.ext.BgExt;
import com.pelmebex.alib.ui.widget.twidget.ext.GradientExt;
import com.pelmebex.alib.ui.widget.twidget.ext.LineExt;
import com.pelmebex.alib.ui.widget.twidget.ext.SBgExt;
import com.pelmebex.alib.ui.widget.twidget.ext.TagExt;
import com.pelmebex.shortplay.R;

import java.util.ArrayList;

public class TViewHelper {
    private final View mView;
    /**
     * Callbacks follow insertion order, so this order decides which extension paints over another.
     */
    private final ArrayList<BaseExt> mExts = new ArrayList<>();

    public TViewHelper(View v) {
        mView = v;
    }

    public void inflate(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // The attach order here sets the order of mExts; each attatch call decides on its own
        // whether to add an extension.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TViewHelper, defStyleAttr, defStyleRes);
        LineExt.attatch(mView, this, a);
        BgExt.attatch(mView, this, a);
        TagExt.attatch(mView, this, a);
        SBgExt.attatch(mView, this, a);
        GradientExt.Companion.attatch(mView, this, a);
        // Recycled once every extension is built, so no extension may keep the TypedArray beyond
        // its constructor.
        a.recycle();
    }

    public TagExt getTagExt() {
        // Linear scan that returns the first match, or null when no TagExt was attached;
        // instanceof also matches subclasses.
        for (BaseExt ext : mExts) {
            if (ext instanceof TagExt) {
                return (TagExt) ext;
            }
        }
        return null;
    }

    public BgExt getBgExt() {
        for (BaseExt ext : mExts) {
            if (ext instanceof BgExt) {
                return (BgExt) ext;
            }
        }
        return null;
    }

    public SBgExt getSBgExt() {
        for (BaseExt ext : mExts) {
            if (ext instanceof SBgExt) {
                return (SBgExt) ext;
            }
        }
        return null;
    }

    public LineExt getLineExt() {
        for (BaseExt ext : mExts) {
            if (ext instanceof LineExt) {
                return (LineExt) ext;
            }
        }
        return null;
    }

    public void addExt(BaseExt ext) {
        mExts.add(ext);
    }

    public void onDraw(Canvas canvas) {
        for (BaseExt ext : mExts) {
            ext.onDraw(canvas);
        }
    }

    public void refreshDrawableState() {
        for (BaseExt ext : mExts) {
            ext.refreshDrawableState();
        }
    }

    public void dispatchDraw(Canvas canvas) {
        for (BaseExt ext : mExts) {
            ext.dispatchDraw(canvas);
        }
    }

    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        for (BaseExt ext : mExts) {
            ext.onSizeChanged(w, h, oldw, oldh);
        }
    }

    /**
     * None of the T* views routes its own setEnabled here, so code that toggles enablement must
     * call this to refresh extension filters.
     */
    public void setEnabled(boolean enabled) {
        for (BaseExt ext : mExts) {
            ext.setEnabled(enabled);
        }
    }

}
