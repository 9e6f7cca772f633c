/*
 * Opens FoundFragment directly in a host activity, with or without a true parameter, and checks
 * its binding: the title bar, the back and search icons and the theatre content. DouYinSDK's
 * static failLoads flag makes the theatre fail to build for one test and is reset after every
 * test.
 */
package com.pelmebex.shortplay.ui.fragment;

import static com.pelmebex.shortplay.ShortPlay.texts;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.bytedance.android.dy.sdk.DouYinSDK;
import com.pelmebex.shortplay.ShortPlay;
import com.pelmebex.shortplay.databinding.MgLayoutTab3Binding;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.Serializable;

@RunWith(RobolectricTestRunner.class)
public class FoundFragmentTest {

    @Before
    public void setUp() {
        ShortPlay.init();
    }

    @After
    public void tearDown() {
        // The flag is static, so leaving it set would empty the theatre in later tests.
        DouYinSDK.failLoads = false;
    }

    private static MgLayoutTab3Binding open(Serializable... params) {
        return ((FoundFragment) (Object) ShortPlay.open(ShortPlay.page(FoundFragment.class, params)).getHostFragment()).getMBinding();
    }

    @Test
    public void showsTheTheatreWithoutItsTabsAndTheTitleBarWhenAsked() {
        // A true parameter shows the title bar with back and hides search. With no parameter the
        // whole title layout is gone, as the second open checks.
        MgLayoutTab3Binding page = open(true);
        assertEquals("剧场|剧场推荐：正在热播的短剧|热播榜：重生归来 · 闪婚总裁夫人 · 战神狂婿|", texts(page.getRoot()));
        assertEquals(View.VISIBLE, page.ivBack.getVisibility());
        assertEquals(View.GONE, page.ivFountSearch.getVisibility());

        page = open();
        assertEquals(View.GONE, page.layoutTitle.getVisibility());
        assertEquals("剧场推荐：正在热播的短剧|热播榜：重生归来 · 闪婚总裁夫人 · 战神狂婿|", texts(page.getRoot()));
    }

    @Test
    public void aTheatreThatCannotBeMadeLeavesThePageEmpty() {
        // With loads failing, nothing is added to layoutContent and only the title text remains.
        DouYinSDK.failLoads = true;
        MgLayoutTab3Binding page = open(true);
        assertEquals(0, page.layoutContent.getChildCount());
        assertEquals("剧场|", texts(page.getRoot()));
    }
}
