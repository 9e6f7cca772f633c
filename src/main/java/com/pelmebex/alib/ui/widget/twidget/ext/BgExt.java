/*
 * Builds a view's background from tBg* attributes. The background is a ShadowGradientDrawable with
 * fill, end color, border, radii, dashes and shadow, optionally paired with a pressed drawable,
 * wrapped in a ripple and inset. For ImageViews it also installs state images. On each
 * drawable-state refresh it applies color filters, unless one-state mode is on or the view is an
 * EditText.
 */
package com.pelmebex.alib.ui.widget.twidget.ext;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.RippleDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelmebex.alib.appbase.Resc;
import com.pelmebex.alib.common.DrawableUtils;
import com.pelmebex.alib.ui.drawable.ShadowGradientDrawable;
import com.pelmebex.alib.ui.widget.twidget.TViewHelper;
import com.pelmebex.shortplay.R;

public class BgExt extends BaseExt {

    public BgExt(View v) {
        super(v);
    }

    public BgExt(View v, TypedArray a) {
        super(v, a);
    }

    /**
     * When true, refreshDrawableState leaves all color filters untouched.
     */
    protected boolean mOneState;
    protected float mRadius;
    /**
     * Per-corner radii parsed from a comma-separated dp list; null when the attribute is unset or
     * cannot be parsed.
     */
    protected float[] mRadius2;
    protected float[] mDashLines;
    protected float[] mShadowRadius2;
    protected int mSolidColor;
    protected int mSolidEndColor;
    /**
     * Defaults to -1 when unset, and is passed as the third argument of the two-color setColor.
     */
    protected int mSolideSide;
    protected int mBorderColor;
    protected int mBorderWidth;
    protected int mShadowColor;
    protected float mShadowDx;
    protected float mShadowDy;
    protected int mRippleColor;
    /**
     * Kept so that updateBackground can pair each rebuilt background with it as the pressed state.
     */
    protected Drawable mPressedDrawable;

    protected int mInset;
    protected int mInsetLeft;
    protected int mInsetRight;
    protected int mInsetTop;
    protected int mInsetBottom;

    /**
     * Decides whether an extension is created at all. Attributes not listed here, such as
     * tBgRadius2, tBgDashLine or tBgSolidEndColor, take effect only when one of these is also
     * present.
     */
    public static boolean contains(TypedArray a) {
        return a.hasValue(R.styleable.TViewHelper_tBgRadius)
                || a.hasValue(R.styleable.TViewHelper_tBgBorderColor)
                || a.hasValue(R.styleable.TViewHelper_tBgBorderWidth)
                || a.hasValue(R.styleable.TViewHelper_tBgOneState)
                || a.hasValue(R.styleable.TViewHelper_tBgSolidColor)
                || a.hasValue(R.styleable.TViewHelper_tBgPressed)
                || a.hasValue(R.styleable.TViewHelper_tSrcImgNormal)
                || a.hasValue(R.styleable.TViewHelper_tSrcImgPressed)
                || a.hasValue(R.styleable.TViewHelper_tSrcImgSelected)
                || a.hasValue(R.styleable.TViewHelper_tBgShadowColor)
                || a.hasValue(R.styleable.TViewHelper_tBgRippleColor)
                || a.hasValue(R.styleable.TViewHelper_tBgInset)
                || a.hasValue(R.styleable.TViewHelper_tBgInsetLeft)
                || a.hasValue(R.styleable.TViewHelper_tBgInsetRight)
                || a.hasValue(R.styleable.TViewHelper_tBgInsetTop)
                || a.hasValue(R.styleable.TViewHelper_tBgInsetBottom);
    }

    public static void attatch(View v, TViewHelper helper, TypedArray a) {
        if (contains(a)) {
            BgExt ext = new BgExt(v, a);
            helper.addExt(ext);
        }
    }

    @Override
    public void inflate(Context cxt, TypedArray a) {
        // Read before the background check, so one-state mode holds even when the background came
        // from elsewhere.
        mOneState = a.getBoolean(R.styleable.TViewHelper_tBgOneState, false);

        // A background already set by the view's own attributes or constructor wins: nothing below
        // is read, including the ImageView source images.
        if (mView.getBackground() != null) {
            return;
        }

        mShadowColor = a.getColor(R.styleable.TViewHelper_tBgShadowColor, mShadowColor);

        // A single radius is copied into four entries; a parseable tBgShadowRadius2 list replaces
        // it.
        float shadowRadius = a.getDimensionPixelOffset(R.styleable.TViewHelper_tBgShadowRadius, 0);
        mShadowRadius2 = new float[]{shadowRadius, shadowRadius, shadowRadius, shadowRadius};

        mShadowDx = a.getDimensionPixelOffset(R.styleable.TViewHelper_tBgShadowDx, 0);
        mShadowDy = a.getDimensionPixelOffset(R.styleable.TViewHelper_tBgShadowDy, 0);

        mRippleColor = a.getColor(R.styleable.TViewHelper_tBgRippleColor, mRippleColor);

        // Each comma-separated value is a dp amount passed through Resc.dp2px, so "4,2" gives two
        // entries. If any part fails to parse, the exception is printed and the whole list is
        // dropped, leaving the field null.
        String dashStr = a.getString(R.styleable.TViewHelper_tBgDashLine);
        if (!TextUtils.isEmpty(dashStr)) {
            try {
                String[] parts = dashStr.split(",");
                float[] dashes = new float[parts.length];
                for (int i = 0; i < parts.length; i++) {
                    dashes[i] = Resc.dp2px(Float.parseFloat(parts[i]));
                }
                mDashLines = dashes;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        String radiusStr = a.getString(R.styleable.TViewHelper_tBgRadius2);
        if (!TextUtils.isEmpty(radiusStr)) {
            try {
                String[] parts = radiusStr.split(",");
                float[] radius2 = new float[parts.length];
                for (int i = 0; i < parts.length; i++) {
                    radius2[i] = Resc.dp2px(Float.parseFloat(parts[i]));
                }
                mRadius2 = radius2;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        String shadowRadiusStr = a.getString(R.styleable.TViewHelper_tBgShadowRadius2);
        if (!TextUtils.isEmpty(shadowRadiusStr)) {
            try {
                String[] parts = shadowRadiusStr.split(",");
                float[] radius2 = new float[parts.length];
                for (int i = 0; i < parts.length; i++) {
                    radius2[i] = Resc.dp2px(Float.parseFloat(parts[i]));
                }
                mShadowRadius2 = radius2;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        mInset = a.getDimensionPixelOffset(R.styleable.TViewHelper_tBgInset, 0);
        mInsetLeft = a.getDimensionPixelOffset(R.styleable.TViewHelper_tBgInsetLeft, 0);
        mInsetRight = a.getDimensionPixelOffset(R.styleable.TViewHelper_tBgInsetRight, 0);
        mInsetTop = a.getDimensionPixelOffset(R.styleable.TViewHelper_tBgInsetTop, 0);
        mInsetBottom = a.getDimensionPixelOffset(R.styleable.TViewHelper_tBgInsetBottom, 0);

        // Sets a background right away, with an empty ColorDrawable as the normal state. If the
        // color block below also applies, updateBackground replaces it and reuses
        // mPressedDrawable, so this step must come first.
        if (a.hasValue(R.styleable.TViewHelper_tBgPressed)) {
            mPressedDrawable = a.getDrawable(R.styleable.TViewHelper_tBgPressed);
            Drawable drawable = DrawableUtils.make2State(new ColorDrawable(), mPressedDrawable);
            setInsetDrawable(drawable);
        }

        // Radius, border width, shadow and dash settings reach a drawable only through this block.
        // Example: tBgSolidColor with tBgRadius gives a filled rounded background, but tBgRadius
        // alone creates the extension and sets no background.
        if (a.hasValue(R.styleable.TViewHelper_tBgBorderColor) || a.hasValue(R.styleable.TViewHelper_tBgSolidColor)
                || a.hasValue(R.styleable.TViewHelper_tBgRippleColor) ) {
            mRadius = a.getDimensionPixelSize(R.styleable.TViewHelper_tBgRadius, 0);
            mBorderWidth = a.getDimensionPixelSize(R.styleable.TViewHelper_tBgBorderWidth, 0);
            mBorderColor = a.getColor(R.styleable.TViewHelper_tBgBorderColor, 0);
            mSolidColor = a.getColor(R.styleable.TViewHelper_tBgSolidColor, 0);
            mSolidEndColor = a.getColor(R.styleable.TViewHelper_tBgSolidEndColor, 0);
            mSolideSide = a.getInt(R.styleable.TViewHelper_tBgSolidColorSide, -1);

            updateBackground();
        }

        if (mView instanceof ImageView) {
            // Runs when a normal, pressed or disabled image is given; the selected image is passed
            // along but does not trigger this by itself.
            if (hasKeys(a, R.styleable.TViewHelper_tSrcImgNormal,
                    R.styleable.TViewHelper_tSrcImgPressed, R.styleable.TViewHelper_tSrcImgDisabled)) {
                Drawable drawable = DrawableUtils.makeState(a.getDrawable(R.styleable.TViewHelper_tSrcImgNormal),
                        a.getDrawable(R.styleable.TViewHelper_tSrcImgPressed),
                        a.getDrawable(R.styleable.TViewHelper_tSrcImgSelected),
                        a.getDrawable(R.styleable.TViewHelper_tSrcImgDisabled));
                ImageView iv = (ImageView) mView;
                iv.setImageDrawable(drawable);
            }
        }
    }

    /**
     * Builds a fresh drawable from the current fields on every call, so each setter keeps all
     * earlier settings; the shadow is added only for a non-zero color.
     */
    private void updateBackground() {
        ShadowGradientDrawable dw = new ShadowGradientDrawable();
        dw.setColor(mSolidColor);
        dw.setColor(mSolidColor, mSolidEndColor, mSolideSide);
        dw.setCornerRadius(mRadius);
        dw.setCornerRadius(mRadius2);
        dw.setStroke(mBorderWidth, mBorderColor);
        if (mShadowColor != 0) {
            dw.setShadowLayer(mShadowRadius2, mShadowDx, mShadowDy, mShadowColor);
        }
        dw.setDashLines(mDashLines);

        if (mPressedDrawable != null) {
            Drawable drawable = DrawableUtils.make2State(dw, mPressedDrawable);
            setInsetDrawable(drawable);
        } else {
            setInsetDrawable(dw);
        }
    }

    /**
     * The ripple wraps the content before any inset is applied, so the inset covers the ripple
     * too.
     */
    private void setInsetDrawable(Drawable drawable) {
        if (mRippleColor != 0) {
            ColorDrawable mask = null;
            // With no mask, RippleDrawable masks against its content; when the fill color is 0, a
            // white mask gives the ripple the full bounds instead.
            if (mSolidColor == 0) {
                mask = new ColorDrawable(Color.WHITE);
            }
            drawable = new RippleDrawable(ColorStateList.valueOf(mRippleColor), drawable, mask);
        }

        // A uniform inset wins over the per-side values: tBgInset 4px with tBgInsetLeft 10px gives
        // 4px on every side. Values of zero or below are ignored.
        if (mInset > 0) {
            InsetDrawable insetDrawable = new InsetDrawable(drawable, mInset);
            mView.setBackground(insetDrawable);
        } else if (mInsetLeft > 0 || mInsetRight > 0 || mInsetTop > 0 || mInsetBottom > 0) {
            InsetDrawable insetDrawable = new InsetDrawable(drawable, mInsetLeft, mInsetTop, mInsetRight, mInsetBottom);
            mView.setBackground(insetDrawable);
        } else {
            mView.setBackground(drawable);
        }
    }

    @Override
    public void refreshDrawableState() {
        super.refreshDrawableState();
        if (mOneState) {
            return;
        }

        if (mView instanceof EditText) {
            return;
        }


        // 设置按下或禁用时的ColorFilter
        int[] state = mView.getDrawableState();
        // Both flags come from the current state set; a disabled view lacks state_enabled, so
        // enabled stays false.
        boolean pressed = false;
        boolean enabled = false;
        for (int test : state) {
            if (test == android.R.attr.state_pressed) {
                pressed = true;
            } else if (test == android.R.attr.state_enabled) {
                enabled = true;
            }

        }

        // The same filter goes to the background, to the ImageView drawable and to each non-null
        // TextView compound drawable.
        setDrawableState(mView.getBackground(), enabled, pressed);
        if (mView instanceof ImageView) {
            ImageView imageView = (ImageView) mView;
            setDrawableState(imageView.getDrawable(), enabled, pressed);
        }

        if (mView instanceof TextView) {
            Drawable[] ds = ((TextView) mView).getCompoundDrawables();
            for (Drawable d : ds) {
                if (d != null) {
                    setDrawableState(d, enabled, pressed);
                }
            }
        }

        mView.invalidate();
    }

    private void setDrawableState(Drawable drawable, boolean enable, boolean pressed) {
        if (drawable == null) {
            return;
        }

        // Enabled and pressed gets one filter. Enabled and not pressed clears any filter,
        // including one set by other code. Every disabled case gets the second filter, whether
        // pressed or not.
        if (enable && pressed) {
            drawable.setColorFilter(0x30FFFFFF, PorterDuff.Mode.SRC_ATOP);
            return;
        }
        if (enable && !pressed) {
            drawable.clearColorFilter();
            return;

        }

        drawable.setColorFilter(0xA0FFFFFF, PorterDuff.Mode.SRC_ATOP);
    }

    public int getSolidColor() {
        return mSolidColor;
    }

    /**
     * Also sets the end color, so a gradient collapses into one flat color. Like the other
     * setters, it rebuilds and replaces the view's background, even one that made inflate skip.
     */
    public void setSolidColor(int color) {
        mSolidColor = color;
        mSolidEndColor = color;
        updateBackground();
    }

    public void setBorderColor(int color) {
        mBorderColor = color;
        updateBackground();
    }

    public int getBorderColor() {
        return mBorderColor;
    }

    public void setRadius(float radius) {
        mRadius = radius;
        updateBackground();
    }

    /**
     * Filters already on the drawables are not cleared when this turns one-state mode on.
     */
    public void setOneState(boolean oneState) {
        mOneState = oneState;
    }

    public boolean isOneState() {
        return mOneState;
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Reads the view's current drawable state, which reflects the new enabled value only if
        // the view was updated before this call.
        super.setEnabled(enabled);
        refreshDrawableState();
    }
}
