/*
 * Opens single pages of the app in a host activity and checks what they show. It covers the task
 * list inside IntegralWallFragment, the theatre inside FoundInfoFragment and the plain texts of
 * MineFragment and SplashFragment. Tab pages are reached through their first child fragment.
 */
package com.pelmebex.shortplay.ui.fragment;

import static com.pelmebex.shortplay.ShortPlay.texts;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.pelmebex.alib.ui.activity.HostActivity;
import com.pelmebex.alib.ui.fragment.HostFragment;
import com.pelmebex.shortplay.ShortPlay;
import com.pelmebex.shortplay.databinding.MgLayoutTab3Binding;
import com.pelmebex.shortplay.databinding.MgLayoutTaskBinding;
import com.w.jxshnewz.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PagesTest {

    @Before
    public void setUp() {
        ShortPlay.init();
    }

    private static HostFragment<?> open(Class<?> page) {
        return ShortPlay.open(ShortPlay.page(page)).getHostFragment();
    }

    /** the page a tab page (FoundInfoFragment, IntegralWallFragment) holds */
    private static Object inside(HostFragment<?> tab) {
        // Takes index 0 without a check, so this throws if the tab page holds no child yet.
        return tab.getChildFragmentManager().getFragments().get(0);
    }

    @Test
    public void theIntegralWallTabListsTheTasks() {
        MgLayoutTaskBinding list = ((TaskFragment) inside(open(IntegralWallFragment.class))).getMBinding();
        // Waits until all five rows are laid out, then checks that the adapter holds exactly five.
        TestServer.await(() -> list.recyclerview.getChildCount() == 5);
        assertEquals(5, list.recyclerview.getAdapter().getItemCount());
    }

    @Test
    public void theFoundTabShowsTheTheatreUnderAnEmptyTitleBar() {
        MgLayoutTab3Binding found = ((FoundFragment) inside(open(FoundInfoFragment.class))).getMBinding();
        // Unlike FoundFragment opened alone with no parameter, here the title layout stays visible
        // and only its title text is hidden.
        assertEquals(View.VISIBLE, found.layoutTitle.getVisibility());
        assertEquals(View.GONE, found.tvTitle.getVisibility());
        assertEquals("剧场推荐：正在热播的短剧|热播榜：重生归来 · 闪婚总裁夫人 · 战神狂婿|", texts(found.getRoot()));
    }

    @Test
    public void mineAndSplashPages() {
        HostActivity mine = ShortPlay.open(ShortPlay.page(MineFragment.class));
        // Texts are compared as one dump, so any added, missing or reordered label fails the test.
        assertEquals("未登录|我的收藏|热门会员|新会员|黑名单|设置|", texts(mine.getHostFragment().getView()));
        assertEquals("短剧|", texts(open(SplashFragment.class).getView()));
    }
}
