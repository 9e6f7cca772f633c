/*
 * Robolectric tests of RadioLayout selection and ContentLayout page switching. Inflated imitates
 * XML inflation: it passes a built attribute set to the constructor, adds three children, then
 * calls onFinishInflate. The selected helper reads selection from the children's isSelected flags,
 * while getCurrent reports the layout's own index, and the tests check that both agree. The
 * ContentLayout test checks that pages are added only when first shown and that switching hides
 * the other page, taking it out of RESUMED.
 */
package com.pelmebex.shortplay.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.pelmebex.shortplay.R;
import com.pelmebex.shortplay.ShortPlay;
import com.pelmebex.shortplay.databinding.MgLayoutMainBinding;
import com.pelmebex.shortplay.ui.fragment.MineFragment;
import com.pelmebex.shortplay.ui.fragment.SplashFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

    /** a RadioLayout as inflated from XML with these attributes and three items */
    static class Inflated extends RadioLayout {
        Inflated(Context context, AttributeSet attrs) {
            super(context, attrs);
            // Children go in before onFinishInflate runs, as they would during real inflation.
            for (int i = 0; i < 3; i++) addView(new TextView(context));
            onFinishInflate();
        }
    }

    /**
     * Returns the index of the first selected child, or -1 when none is selected.
     */
    private static int selected(RadioLayout radio) {
        for (int i = 0; i < radio.getChildCount(); i++) if (radio.getChildAt(i).isSelected()) return i;
        return -1;
    }

    @Test
    public void radioLayoutSelectsOneItemAndHonoursVetoAndSelfCancel() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RadioLayout radio = new Inflated(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.rl_selfCancel, "true").addAttribute(R.attr.rl_selectIndex, "1").build());
        assertEquals(1, radio.getCurrent());
        assertEquals(1, selected(radio));

        List<String> clicks = new ArrayList<>();
        // The listener receives every click, including the vetoed one and the self-cancel, so the
        // log ends "[2 true, 0 true, 2 true]". Returning true blocks the selection change.
        radio.setOnItemClickListener((position, clicked) -> {
            clicks.add(position + " " + clicked);
            return position == 0;                                       // item 0 is vetoed
        });
        radio.getChildAt(2).performClick();
        assertEquals(2, selected(radio));
        radio.getChildAt(0).performClick();
        assertEquals(2, selected(radio));
        radio.getChildAt(2).performClick();                             // self-cancel
        // rl_selfCancel is true here, so clicking the current item clears the selection and
        // getCurrent falls to -1.
        assertEquals(-1, radio.getCurrent());
        assertEquals(-1, selected(radio));
        assertEquals("[2 true, 0 true, 2 true]", clicks.toString());

        // The tab bar from the real main layout starts with no item selected, and without
        // self-cancel a repeated click keeps the item.
        RadioLayout tabs = MgLayoutMainBinding.inflate(LayoutInflater.from(activity)).layoutTab;
        assertEquals(-1, tabs.getCurrent());
        tabs.setCurrentItem(3);
        tabs.getChildAt(3).performClick();                              // no self-cancel: stays selected
        assertEquals(3, selected(tabs));

        // A start index of 5 is past the three children; a click on item 0 still selects it
        // normally.
        RadioLayout outOfRange = new Inflated(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.rl_selectIndex, "5").build());
        outOfRange.getChildAt(0).performClick();
        assertEquals(0, selected(outOfRange));
    }

    @Test
    public void contentLayoutAddsAPageOnFirstShowAndHidesTheOthers() {
        ShortPlay.init();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MgLayoutMainBinding main = MgLayoutMainBinding.inflate(LayoutInflater.from(activity));
        activity.setContentView(main.getRoot());
        ContentLayout content = main.layoutContent;
        // Only the page at the initial index 1 is added and resumed; SplashFragment stays unadded
        // until it is first shown.
        content.create(activity.getSupportFragmentManager(), new Class<?>[]{SplashFragment.class, MineFragment.class}, null, 1);
        Fragment splash = content.getItem(0), mine = content.getItem(1);
        assertTrue(mine.isResumed());
        assertFalse(splash.isAdded());

        // Showing index 0 adds the splash page on first use and hides the mine page, which drops
        // out of RESUMED.
        content.setCurrentItem(0);
        assertTrue(splash.isResumed());
        assertTrue(mine.isHidden());
        assertFalse(mine.isResumed());

        // Switching back reuses the already-added instance, shows it again and hides the splash
        // page.
        content.setCurrentItem(1);
        assertTrue(mine.isResumed() && !mine.isHidden());
        assertTrue(splash.isHidden());
        assertEquals(mine, content.getCurrentItem());
    }
}
