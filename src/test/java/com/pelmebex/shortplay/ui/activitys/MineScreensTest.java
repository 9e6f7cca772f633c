/*
 * Drives the screens opened from the home page's mine tab under Robolectric. Each test opens a
 * MainFragment host, taps an entry on the mine tab and follows the activity that tap starts, then
 * checks that page's texts, icons and navigation. Shared state comes from ShortPlay (setup, page
 * intents, text dumps) and from the MgShortGlobal singleton, whose watch history decides which
 * drama a list row must open. Pages are closed with their back buttons, and each close is checked
 * by asserting that the activity is finishing.
 */
package com.pelmebex.shortplay.ui.activitys;

import static com.pelmebex.shortplay.ShortPlay.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmebex.alib.ui.activity.HostActivity;
import com.pelmebex.model.MgShortGlobal;
import com.pelmebex.shortplay.R;
import com.pelmebex.shortplay.ShortPlay;
import com.pelmebex.shortplay.ui.fragment.MainFragment;
import com.pelmebex.shortplay.ui.fragment.PlayDetailFragment;
import com.w.jxshnewz.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The pages the SDK home's 4th tab (CenterFragment) opens.
 */
@RunWith(RobolectricTestRunner.class)
public class MineScreensTest {
    /**
     * Host activity of the main page, opened fresh in setUp before every test.
     */
    private HostActivity home;
    /**
     * The mine tab's view, found on the first entry call and reused by later calls in the same
     * test.
     */
    private View mine;

    @Before
    public void setUp() {
        ShortPlay.init();
        home = ShortPlay.open(ShortPlay.page(MainFragment.class));
    }

    /** clicks the entry id on the mine tab and gives the page it opens */
    private HostActivity entry(int id) {
        // Only the first call has to reach the tab. Later taps reuse the view found here, so a
        // test can open several entries in turn.
        if (mine == null) mine = ShortPlay.mineTab(home);
        mine.findViewById(id).performClick();
        // The tap starts a new activity rather than changing the tab, so the page is taken from
        // the next started activity.
        return ShortPlay.follow(home);
    }

    private static int icon(View page, int id) {
        // Compares icons by the resource id the drawable was created from, which the Robolectric
        // shadow records, not by pixels.
        return shadowOf(((ImageView) page.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static void opensTheDrama(HostActivity from, View row) {
        row.performClick();
        // The intent has only been started, not shown, so it is read from the shadow of the
        // activity that owns the row.
        Intent play = shadowOf(from).getNextStartedActivity();
        assertEquals(PlayDetailFragment.class, play.getSerializableExtra(HostActivity.PARAM_CLASS));
        // The row must open the drama at index 0 of the watch history, which the test put there by
        // playing it first.
        assertEquals((long) MgShortGlobal.getInstance().seriesInfoDTOS.get(0).getSeriesId(), play.getLongExtra("param_p1", 0));
    }

    @Test
    public void likesAndCollectsListWhatTheFeedKeptAndOpenTheDrama() {
        // Playing the first drama leaves it in the lists the mine entries show, so each list below
        // must hold exactly one row with this name.
        String name = ShortPlay.playFirstDrama(home);
        // The two arrays pair by index: entry i opens the page whose title is titles[i].
        int[] entries = {R.id.rl_mg_short_user_dianzan, R.id.rl_mg_short_user_shouchang};
        String[] titles = {"我的点赞", "我的收藏"};
        for (int i = 0; i < 2; i++) {
            HostActivity likes = entry(entries[i]);
            View page = likes.getHostFragment().getView();
            RecyclerView grid = page.findViewById(R.id.rcl_mg_short_like);
            // The grid fills after the server reply, so the test waits until its one row is laid
            // out.
            TestServer.await(() -> grid.getChildCount() == 1);
            // The expected dump is the page title, then the drama name, then an empty text.
            assertEquals(titles[i] + "|" + name + "||", texts(page));
            opensTheDrama(likes, grid.getChildAt(0));
            // Back closes only the list page, so the next turn of the loop taps the mine tab again
            // from home.
            page.findViewById(R.id.iv_mg_short_setting_back).performClick();
            assertTrue(likes.isFinishing());
        }
    }

    @Test
    public void theHistoryListsPlayedDramasWithASelectionIconAndOpensThem() {
        String name = ShortPlay.playFirstDrama(home);
        HostActivity history = entry(R.id.tv_mg_short_history_more);
        RecyclerView list = history.getHostFragment().getView().findViewById(R.id.rcl_video_history);
        TestServer.await(() -> list.getChildCount() == 1);
        View row = list.getChildAt(0);
        // The row shows the drama name, an empty text and the selection label.
        assertEquals(name + "||选择|", texts(row));
        // The selection icon starts unselected and each tap flips it, so two taps bring it back to
        // the start.
        assertEquals(R.drawable.video_seek_unselect, icon(row, R.id.iv_video_history_item_seek));
        row.findViewById(R.id.iv_video_history_item_seek).performClick();
        assertEquals(R.drawable.video_seek_select, icon(row, R.id.iv_video_history_item_seek));
        row.findViewById(R.id.iv_video_history_item_seek).performClick();
        assertEquals(R.drawable.video_seek_unselect, icon(row, R.id.iv_video_history_item_seek));
        opensTheDrama(history, row);
    }

    @Test
    public void settingsSwapTheSwitchesAnswerAndOpenTheAboutAndYoungPages() {
        HostActivity settings = entry(R.id.iv_mg_short_center_setting);
        View page = settings.getHostFragment().getView();
        int[] switches = {R.id.iv_mg_short_personalization_ad, R.id.iv_mg_short_personalization_content, R.id.iv_mg_short_gprs};
        // Starting icons for the switches, in the same order: the first starts closed, the other
        // two start open.
        int[] first = {R.drawable.mg_short_close, R.drawable.mg_short_open, R.drawable.mg_short_open};
        for (int i = 0; i < 3; i++) {
            // The flipped icon. For example, the first switch starts at mg_short_close, so its
            // other icon is mg_short_open.
            int other = first[i] == R.drawable.mg_short_open ? R.drawable.mg_short_close : R.drawable.mg_short_open;
            assertEquals(first[i], icon(page, switches[i]));
            page.findViewById(switches[i]).performClick();
            assertEquals(other, icon(page, switches[i]));
            page.findViewById(switches[i]).performClick();
            assertEquals(first[i], icon(page, switches[i]));
        }
        // Clear cache and check update answer only with a toast, and no page opens.
        page.findViewById(R.id.rl_setting_clear_cache).performClick();
        assertEquals("缓存已清理", ShadowToast.getTextOfLatestToast());
        page.findViewById(R.id.rl_setting_check_update).performClick();
        assertEquals("当前是最新版本", ShadowToast.getTextOfLatestToast());

        page.findViewById(R.id.rl_setting_about_mine).performClick();
        HostActivity about = ShortPlay.follow(settings);
        View aboutPage = about.getHostFragment().getView();
        ImageView logo = aboutPage.findViewById(R.id.iv_about_mine_logo);
        // The logo loads asynchronously, so the test waits for its drawable before reading the
        // texts.
        TestServer.await(() -> logo.getDrawable() != null);
        // Only the start of the dump is fixed, and the full dump is the failure message.
        assertTrue(texts(aboutPage), texts(aboutPage).startsWith("关于我们|短剧|版本 1.0|隐私政策|用户协议|"));
        aboutPage.findViewById(R.id.iv_about_mine_back).performClick();
        assertTrue(about.isFinishing());

        page.findViewById(R.id.rl_setting_open_young).performClick();
        HostActivity young = ShortPlay.follow(settings);
        CheckBox youngMode = young.findViewById(R.id.rb_check_sure_young_model);
        youngMode.performClick();
        assertTrue(youngMode.isChecked());
        young.findViewById(R.id.iv_setting_young_back).performClick();
        assertTrue(young.isFinishing());

        // Settings is closed last because the about and young pages were started from it and its
        // view is used up to here.
        page.findViewById(R.id.iv_mg_short_setting_back).performClick();
        assertTrue(settings.isFinishing());
        // SystemSettingActivity is also built on its own, outside the mine tab, to check its
        // header texts and that its exit-login row is visible.
        SystemSettingActivity activity = Robolectric.buildActivity(SystemSettingActivity.class).setup().get();
        assertTrue(texts(activity.getWindow().getDecorView()).contains("系统设置|个性化广告推荐|"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_setting_exit_login).getVisibility());
    }
}
