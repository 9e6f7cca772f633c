/*
 * Checks MainFragment's bottom tabs and the top page they start on. The first test builds the host
 * with an index extra, switches tabs by clicking their views, reads the window's system UI flags
 * each tab sets, and recreates the activity to see the chosen tab restored. The second test waits
 * for the top page's pager to show server data, moves between its video and drama pages, and
 * checks the search icon and back handling.
 */
package com.pelmebex.shortplay.ui.fragment;

import static com.pelmebex.shortplay.ShortPlay.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.pelmebex.alib.ui.activity.HostActivity;
import com.pelmebex.shortplay.ShortPlay;
import com.pelmebex.shortplay.databinding.MgLayoutMainTopBinding;
import com.w.jxshnewz.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainFragmentTest {

    @Before
    public void setUp() {
        ShortPlay.init();
    }

    private static MainFragment main(HostActivity activity) {
        return (MainFragment) (Object) activity.getHostFragment();
    }

    private static Fragment shown(MainFragment main) {
        // Switching tabs hides the other child fragments, so the visible tab is the first child
        // that is not hidden; null means none is shown.
        for (Fragment f : main.getChildFragmentManager().getFragments()) if (!f.isHidden()) return f;
        return null;
    }

    @Test
    public void fourTabsSwitchAndTheIndexIsRestored() {
        ActivityController<HostActivity> controller = Robolectric.buildActivity(HostActivity.class,
                ShortPlay.page(MainFragment.class).putExtra("index", 1)).setup();
        MainFragment main = main(controller.get());
        assertEquals(4, main.getMBinding().layoutTab.getChildCount());
        assertTrue(shown(main) instanceof FoundInfoFragment);
        assertTrue(main.getMBinding().layoutTab.getChildAt(1).isSelected());

        main.getMBinding().layoutTab.getChildAt(2).performClick();
        assertTrue(shown(main) instanceof IntegralWallFragment);
        // The third tab adds a light status bar to the fullscreen layout flag, while the first tab
        // keeps only the fullscreen flag.
        assertEquals(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN,
                controller.get().getWindow().getDecorView().getSystemUiVisibility());
        main.getMBinding().layoutTab.getChildAt(0).performClick();
        assertTrue(shown(main) instanceof MainTopFragment);
        assertEquals(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN, controller.get().getWindow().getDecorView().getSystemUiVisibility());

        main.getMBinding().layoutTab.getChildAt(2).performClick();
        // recreate rebuilds the activity, so the fragment is fetched again. The tab picked last,
        // 2, must come back rather than the starting index 1.
        controller.recreate();
        main = main(controller.get());
        assertEquals(2, main.getMBinding().layoutTab.getCurrent());
        assertTrue(shown(main) instanceof IntegralWallFragment);
    }

    @Test
    public void theTopPagesStartOnDramasTellThePagesWhenShownAndGiveBackToTheVideo() {
        HostActivity activity = ShortPlay.open(ShortPlay.page(MainFragment.class));
        MainTopFragment top = (MainTopFragment) shown(main(activity));
        MgLayoutMainTopBinding page = top.getMBinding();
        // The pager dump holds both pages, so the wait ends only when a drama with episodes is
        // playing.
        TestServer.await(() -> texts(page.viewpager).contains("集") && texts(page.viewpager).contains("播放中"));
        // The tab titles below show that item 1 is the drama page and item 0 the video page.
        assertEquals(1, page.viewpager.getCurrentItem());
        assertEquals("视频", page.layoutTab.getTabAt(0).getText());
        assertEquals("短剧", page.layoutTab.getTabAt(1).getText());
        assertTrue(texts(page.viewpager), texts(page.viewpager).startsWith("抖音视频 第1条 已暂停|"));

        // Moving to item 0 without animation makes the first video play and pauses the drama page,
        // so both states appear in the dump.
        page.viewpager.setCurrentItem(0, false);
        String shown = texts(page.viewpager);
        assertTrue(shown, shown.startsWith("抖音视频 第1条 播放中|") && shown.contains(" 已暂停 "));
        page.ivSearch.performClick();
        assertEquals(SearchMainFragment.class, org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity()
                .getSerializableExtra(HostActivity.PARAM_CLASS));

        // onBackPressed returning false leaves the press to the activity, which then finishes.
        assertFalse(top.onBackPressed());                               // the feed keeps no back press
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
