/*
 * Checks SearchFragment. A search, started from the search button or the IME action, flips the
 * content to results, and each non-blank key is added to the chip history, newest first. Tapping a
 * chip searches again and moves it to the front, and the cancel and clear actions reset the page.
 * Results come from the server and are awaited.
 */
package com.pelmebex.shortplay.ui.fragment;

import static com.pelmebex.shortplay.ShortPlay.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.pelmebex.shortplay.ShortPlay;
import com.pelmebex.shortplay.databinding.MgLayoutSearchBinding;
import com.w.jxshnewz.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchFragmentTest {
    private MgLayoutSearchBinding page;

    @Before
    public void setUp() {
        ShortPlay.init();
        page = ((SearchFragment) (Object) ShortPlay.open(ShortPlay.page(SearchFragment.class)).getHostFragment()).getMBinding();
    }

    private void searchByIme(String key) {
        page.etSearch.setText(key);
        // The action searches the text set just before it.
        page.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void searchesByKeyAndByImeActionAndKeepsTheHistory() {
        page.etSearch.setText("重生");
        assertEquals(View.VISIBLE, page.ivSearchCancel.getVisibility());
        page.tvSearch.performClick();
        // Child 1 of layoutSearchContent holds the results, and child 0 is the view shown again
        // after cancel.
        assertEquals(1, page.layoutSearchContent.getDisplayedChild());
        TestServer.await(() -> page.recyclerview.getChildCount() > 0 && texts(page.recyclerview).startsWith("重生归来|"));
        assertEquals(10, page.recyclerview.getAdapter().getItemCount());

        searchByIme("闪婚");
        TestServer.await(() -> texts(page.recyclerview).startsWith("闪婚归来|"));
        assertEquals("闪婚|重生|", texts(page.gdHistory));

        page.gdHistory.getChildAt(1).performClick();                    // a chip searches again and moves to the front
        assertEquals("重生", page.etSearch.getText().toString());
        // The tapped chip moves to the front instead of being added a second time.
        assertEquals("重生|闪婚|", texts(page.gdHistory));
        TestServer.await(() -> texts(page.recyclerview).startsWith("重生归来|"));

        page.ivSearchCancel.performClick();
        assertEquals(0, page.layoutSearchContent.getDisplayedChild());
        page.tvClearHistory.performClick();
        assertEquals("", texts(page.gdHistory));
    }

    @Test
    public void historyKeepsTheNewestTwentyAndSkipsBlankKeys() {
        searchByIme("   ");
        // A key made only of spaces does not search, so the content stays on child 0; the count
        // below shows it adds no chip.
        assertEquals(0, page.layoutSearchContent.getDisplayedChild());
        for (int i = 1; i <= 21; i++) searchByIme("剧" + i);
        // After 21 searches only 20 chips are kept: the oldest, 剧1, is dropped and 剧2 is last.
        assertEquals(20, page.gdHistory.getChildCount());
        String history = texts(page.gdHistory);
        assertTrue(history, history.startsWith("剧21|剧20|") && history.endsWith("剧2|"));
        // These keys match no drama, so the flipper shows its empty text.
        TestServer.await(() -> texts(page.viewflipper).contains("暂无内容"));
    }
}
