/*
 * Checks SearchMainFragment, reached from the home page's top search icon. It covers the home list
 * (keyword chips, top three and single rows), the suggestions shown while typing, the results list
 * and the keyword history. Drama ids are FIRST_ID plus the drama's number, so each tap is checked
 * against the intent it starts and the head of the watch history. Keywords are read from
 * com.pelmebex.start.model.MgShortGlobal and the watch history from
 * com.pelmebex.model.MgShortGlobal, which are two separate singletons.
 */
package com.pelmebex.shortplay.ui.fragment;

import static com.pelmebex.shortplay.ShortPlay.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmebex.alib.ui.activity.HostActivity;
import com.pelmebex.shortplay.R;
import com.pelmebex.shortplay.ShortPlay;
import com.pelmebex.shortplay.databinding.SearchMainLayoutBinding;
import com.pelmebex.start.model.MgShortGlobal;
import com.w.jxshnewz.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SearchMainFragmentTest {
    /** the ids the stand-in server gives its n-th drama (from 1) */
    private static final long FIRST_ID = 7_300_000_000_000_000_000L;
    private HostActivity search;
    private SearchMainLayoutBinding page;

    @Before
    public void setUp() {
        ShortPlay.init();
        // The keyword list lives in a singleton and would carry over from earlier tests, so it is
        // emptied before the page reads it.
        MgShortGlobal.getInstance().keyWordList.clear();
        HostActivity home = ShortPlay.open(ShortPlay.page(MainFragment.class));
        ShortPlay.child((MainFragment) (Object) home.getHostFragment(), MainTopFragment.class).getMBinding().ivSearch.performClick();
        search = ShortPlay.follow(home);
        page = ((SearchMainFragment) (Object) search.getHostFragment()).getMBinding();
        // More than two rows means single drama rows have come after the header row and the
        // top-three row.
        TestServer.await(() -> page.rylMgShortList.getChildCount() > 2);
    }

    private View row(RecyclerView list, int position) {
        // Scrolling makes the list create a holder for the position. Layout runs later, so the
        // holder is awaited.
        list.scrollToPosition(position);
        TestServer.await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** taps view: the drama's play page opens from episode 1 and the drama heads the watch history */
    private void opens(View view, long seriesId) {
        view.performClick();
        Intent play = shadowOf(search).getNextStartedActivity();
        assertEquals(PlayDetailFragment.class, play.getSerializableExtra(HostActivity.PARAM_CLASS));
        assertEquals(seriesId, play.getLongExtra("param_p1", 0));
        // param_p2 is the episode to start from.
        assertEquals(1, play.getIntExtra("param_p2", 0));
        assertEquals(seriesId, (long) com.pelmebex.model.MgShortGlobal.getInstance().seriesInfoDTOS.get(0).getSeriesId());
    }

    private void awaitResults(String title) {
        TestServer.await(() -> page.tvMgShortKeywords.getText().toString().equals(title));
    }

    @Test
    public void theHomeShowsTheTopThreeAndEveryOtherDramaOfThePageAndOpensThem() {
        RecyclerView list = page.rylMgShortList;
        // With no saved keywords, row 0 (the history header) is hidden.
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.rl_mg_short_history_srarch).getVisibility());
        assertEquals("热门推荐|重生归来|重生总裁夫人|重生狂婿|", texts(row(list, 1)));
        assertEquals("重生小娇妻|61|集|热播中|", texts(row(list, 2)));
        assertEquals(9, list.getAdapter().getItemCount());                // 3 on top, 7 below: the page's 10
        assertTrue(texts(row(list, 8)).startsWith("重生少年|"));
        // Row 8 is the seventh single row, the page's tenth drama, so its id is FIRST_ID + 10. In
        // row 1, one_b is the second of the top three, so its id is FIRST_ID + 2.
        opens(row(list, 8).findViewById(R.id.rl_mg_short_recommend_item), FIRST_ID + 10);
        opens(row(list, 1).findViewById(R.id.rl_mg_short_recommend_one_b), FIRST_ID + 2);
    }

    @Test
    public void typingSuggestsSearchingListsAndKeepsTheKeywordsAsChips() {
        page.eitMgShortKeyward.setText("重生");
        // Any text shows the delete icon and swaps the home list for the suggestions.
        assertEquals(View.VISIBLE, page.ivSearchDeleteKeyword.getVisibility());
        assertEquals(View.GONE, page.rylMgShortList.getVisibility());
        TestServer.await(() -> texts(page.rcySearchKeyword).startsWith("重生归来|重生,都市|"));
        assertEquals(10, page.rcySearchKeyword.getAdapter().getItemCount());
        // The second suggestion opens FIRST_ID + 2.
        opens(page.rcySearchKeyword.getChildAt(1).findViewById(R.id.rl_mg_short_recommend_search_item), FIRST_ID + 2);

        page.eitMgShortKeyward.setText("闪婚");                           // searched before its suggestions come
        page.eitMgShortKeyward.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        awaitResults("“闪婚”的搜索结果");
        TestServer.await(() -> texts(page.rcySearchKeywordInfo).startsWith("闪婚归来|闪婚,都市|《闪婚归来》："));
        // Results replace the suggestions, and the first result opens FIRST_ID + 11.
        assertEquals(View.GONE, page.rcySearchKeyword.getVisibility());
        opens(page.rcySearchKeywordInfo.getChildAt(0).findViewById(R.id.rl_mg_short_recommend_search_item), FIRST_ID + 11);

        page.eitMgShortKeyward.setText("没有这部剧");
        page.ivSearch.performClick();
        awaitResults("没有找到与“没有这部剧”相关的短剧");
        // Keywords are kept newest first, including a keyword that found nothing.
        assertEquals(Arrays.asList("没有这部剧", "闪婚"), MgShortGlobal.getInstance().keyWordList);

        page.ivSearchDeleteKeyword.performClick();                        // back to the home, the chips on top
        assertEquals(View.VISIBLE, page.rylMgShortList.getVisibility());
        View chips = row(page.rylMgShortList, 0);
        assertEquals("历史搜索|没有这部剧|闪婚|", texts(chips));
        // tv_search_text_two is the second chip. Searching it again moves it to the front instead
        // of adding a copy.
        chips.findViewById(R.id.tv_search_text_two).performClick();
        assertEquals("闪婚", page.eitMgShortKeyward.getText().toString());
        awaitResults("“闪婚”的搜索结果");
        assertEquals(Arrays.asList("闪婚", "没有这部剧"), MgShortGlobal.getInstance().keyWordList);

        // The text is emptied so that the home list with its header row shows before the history
        // is deleted.
        page.eitMgShortKeyward.setText("");
        row(page.rylMgShortList, 0).findViewById(R.id.iv_mg_short_history_search_delete).performClick();
        // After the delete, the header row hides again and the keyword list is empty.
        assertEquals(View.GONE, row(page.rylMgShortList, 0).findViewById(R.id.rl_mg_short_history_srarch).getVisibility());
        assertTrue(MgShortGlobal.getInstance().keyWordList.isEmpty());
        page.ivMgShortSearchBack.performClick();
        assertTrue(search.isFinishing());
    }
}
