/*
 * Builds TTextView and TView from attribute sets and checks the backgrounds those attributes
 * produce. It also checks that changing the solid colour through the view helper's background
 * extension keeps the ripple and insets. The last test draws into a real bitmap to check that the
 * given gradient attributes do not stop the draw.
 */
package com.pelmebex.alib.ui.widget.twidget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;

import com.pelmebex.alib.ui.drawable.ShadowGradientDrawable;
import com.pelmebex.shortplay.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class TWidgetTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void aTextViewFromXmlAttributesGetsTheBackgroundTheyDescribe() {
        TTextView view = new TTextView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.tBgSolidColor, "#FF0000")
                .addAttribute(R.attr.tBgRadius, "8px")
                .addAttribute(R.attr.tBgBorderColor, "#0000FF")
                .addAttribute(R.attr.tBgBorderWidth, "2px")
                .build());
        // Solid colour and radius together give a ShadowGradientDrawable with the colour as its
        // default state and the radius in pixels.
        ShadowGradientDrawable bg = (ShadowGradientDrawable) view.getBackground();
        assertEquals(Color.RED, bg.getColor().getDefaultColor());
        assertEquals(8f, bg.getCornerRadius(), 0f);

        // The background is read again after the change, so the check holds whether the drawable
        // was updated or replaced.
        view.getViewHelper().getBgExt().setSolidColor(Color.GREEN);
        assertEquals(Color.GREEN, ((ShadowGradientDrawable) view.getBackground()).getColor().getDefaultColor());
    }

    @Test
    public void insetsAndRippleStayWhenTheColourChanges() {
        // A ripple colour and insets produce an InsetDrawable around a RippleDrawable.
        TView view = new TView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.tBgSolidColor, "#FF0000")
                .addAttribute(R.attr.tBgRippleColor, "#33000000")
                .addAttribute(R.attr.tBgInsetLeft, "1px")
                .addAttribute(R.attr.tBgInsetTop, "2px")
                .addAttribute(R.attr.tBgInsetRight, "3px")
                .addAttribute(R.attr.tBgInsetBottom, "4px")
                .build());
        Rect insets = new Rect();
        // The inset drawable reports its insets as padding, in the order left, top, right, bottom.
        view.getBackground().getPadding(insets);
        assertEquals(new Rect(1, 2, 3, 4), insets);

        view.getViewHelper().getBgExt().setSolidColor(Color.BLUE);
        InsetDrawable bg = (InsetDrawable) view.getBackground();
        // After the colour change the ripple is still inside the inset wrapper.
        assertTrue(bg.getDrawable() instanceof RippleDrawable);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aBadGradientEntryIsIgnoredInsteadOfBreakingTheDraw() {
        // Native graphics mode runs the real drawing code, and the draw below must finish without
        // throwing for these gradient attributes.
        TView view = new TView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.tGradientColor, "#FF0000, #0000FF")
                .addAttribute(R.attr.tGradientIndex, "0,1")
                .build());
        view.layout(0, 0, 20, 20);
        view.draw(new Canvas(Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888)));
        assertEquals(View.VISIBLE, view.getVisibility());
    }
}
