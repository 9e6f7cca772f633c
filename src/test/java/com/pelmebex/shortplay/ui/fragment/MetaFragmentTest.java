/*
 * Opens MetaFragment and waits for its ten tabs from the server. It then takes the first
 * OneMetaFragment child, checks a card's texts, and checks that tapping a card starts the drama
 * play page with that card's series id. Every step that depends on the server reply is awaited
 * through TestServer.
 */
package com.pelmebex.shortplay.ui.fragment;

import static com.pelmebex.shortplay.ShortPlay.texts;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.pelmebex.alib.ui.activity.HostActivity;
import com.pelmebex.shortplay.ShortPlay;
import com.pelmebex.shortplay.databinding.MgLayoutMetaBinding;
import com.pelmebex.shortplay.databinding.MgLayoutOneMetaBinding;
import com.w.jxshnewz.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MetaFragmentTest {

    @Test
    public void tabsOfGridsAndACardOpensItsDrama() {
        ShortPlay.init();
        HostActivity activity = ShortPlay.open(ShortPlay.page(MetaFragment.class));
        MetaFragment meta = (MetaFragment) (Object) activity.getHostFragment();
        MgLayoutMetaBinding page = meta.getMBinding();
        TestServer.await(() -> page.layoutTab.getTabCount() == 10);
        assertEquals("a1", page.layoutTab.getTabAt(0).getText());
        assertEquals("a10", page.layoutTab.getTabAt(9).getText());

        // Child pages are added after the tabs, so the fragment list is awaited before get(0).
        TestServer.await(() -> !meta.getChildFragmentManager().getFragments().isEmpty());
        MgLayoutOneMetaBinding grid = ((OneMetaFragment) meta.getChildFragmentManager().getFragments().get(0)).getMBinding();
        TestServer.await(() -> grid.recyclerview.getChildCount() > 0);
        assertEquals("重生归来|40集全|", texts(grid.recyclerview.getChildAt(0)));

        // The card at position 1 (the second card) must start the play page with series id
        // 7300000000000000002 in param_p1.
        grid.recyclerview.getChildAt(1).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayDetailFragment.class, next.getSerializableExtra(HostActivity.PARAM_CLASS));
        assertEquals(7300000000000000002L, next.getLongExtra("param_p1", 0));
    }
}
