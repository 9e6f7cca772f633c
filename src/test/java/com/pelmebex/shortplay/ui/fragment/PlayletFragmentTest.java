/*
 * Exercises PlayletFragment's drama pager with native graphics, so that icon pixels can be read.
 * open builds the page with a true parameter, waits for a drama to play and keeps the binding.
 * page gets a pager item's binding from its view holder tag, and seriesId reads the id from the
 * adapter's JSON data. The tests follow player callbacks recorded in ShortPlay.events, paging, the
 * like and collect state kept in MgShortGlobal, the progress bar's touch handling, and the retry
 * after a failed load.
 */
package com.pelmebex.shortplay.ui.fragment;

import static com.pelmebex.shortplay.ShortPlay.events;
import static com.pelmebex.shortplay.ShortPlay.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmebex.alib.sadapter.SJsonBindingAdapter;
import com.pelmebex.alib.ui.activity.HostActivity;
import com.pelmebex.model.MgShortGlobal;
import com.pelmebex.shortplay.ShortPlay;
import com.pelmebex.shortplay.databinding.MgLayoutTab2Binding;
import com.pelmebex.shortplay.databinding.MgLviShortVideoBinding;
import com.pelmebex.shortplay.ui.widget.ProgressLayout;
import com.pelmebex.shortplay.utils.Global;
import com.w.jxshnewz.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlayletFragmentTest {
    private HostActivity activity;
    private MgLayoutTab2Binding tab;

    @Before
    public void setUp() {
        ShortPlay.init();
    }

    private void open() {
        // The true parameter shows the title back icon; the failure test opens without it and
        // expects the icon gone.
        activity = ShortPlay.open(ShortPlay.page(PlayletFragment.class, true));
        tab = ((PlayletFragment) (Object) activity.getHostFragment()).getMBinding();
        // Returns only after some page shows "播放中", so callers find page 0 bound.
        TestServer.await(() -> texts(tab.getRoot()).contains("播放中"));
    }

    private MgLviShortVideoBinding page(int position) {
        // The pager keeps its pages in an inner RecyclerView, its first child. The holder is null,
        // and this line throws, for a position that is not laid out.
        RecyclerView pages = (RecyclerView) tab.viewpager.getChildAt(0);
        return (MgLviShortVideoBinding) pages.findViewHolderForAdapterPosition(position).itemView.getTag();
    }

    private long seriesId(int position) {
        return ((SJsonBindingAdapter<?>) tab.viewpager.getAdapter()).getData().get(position)
                .getAsJsonObject().get("series_id").getAsLong();
    }

    private static int iconColor(ImageView icon) {
        // The top-left pixel stands for the icon's colour. The drawable must be a BitmapDrawable,
        // which is awaited before each use.
        return ((BitmapDrawable) icon.getDrawable()).getBitmap().getPixel(0, 0);
    }

    @Test
    public void showsDramasFromTheServerAndPlaysTheFirstWithItsEvents() {
        open();
        String shown = texts(page(0).getRoot());
        assertTrue(shown, shown.contains("第一集 | 《"));
        assertEquals(View.VISIBLE, tab.ivTitleBack.getVisibility());
        // The first three callbacks come in this order, and nothing else fires before the first
        // tap.
        assertEquals("[onSuccess, onPlayStart, onPageSize 0]", events.toString());

        // A tap on the video surface toggles pause, so the second tap resumes playback.
        page(0).layoutContent.getChildAt(0).performClick();            // tap the video: pause
        assertTrue(events.contains("onPause"));
        page(0).layoutContent.getChildAt(0).performClick();
        // Advancing the main looper by 61 seconds passes the one-minute length, so playback must
        // complete.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(events.toString(), events.contains("onPlayComplete"));
    }

    @Test
    public void reachingTheLastPageAppendsTheNextServerPage() {
        open();
        int last = tab.viewpager.getAdapter().getItemCount() - 1;
        long lastId = seriesId(last);
        tab.viewpager.setCurrentItem(last, false);
        // Reaching the last page appends ten items. For example, with 10 items the last index is 9
        // and the wait ends when the count reaches 20.
        TestServer.await(() -> tab.viewpager.getAdapter().getItemCount() == last + 11);
        // Series ids continue without a gap across server pages.
        assertEquals(lastId + 1, seriesId(last + 1));
    }

    @Test
    public void likeAndCollectSwapTheIconAndAreKept() {
        open();
        long id = seriesId(0);
        page(0).ivShortDianzan.performClick();
        // Each tap adds the shown drama at index 0 of its list in MgShortGlobal.
        assertEquals(id, (long) MgShortGlobal.getInstance().dianzanInfoDTOS.get(0).getSeriesId());
        page(0).ivShortSoucang.performClick();
        assertEquals(id, (long) MgShortGlobal.getInstance().shouchangInfoDTOS.get(0).getSeriesId());

        for (int i : new int[]{3, 6, 9, 0}) {                          // swipe away and back: page 0 is bound anew
            tab.viewpager.setCurrentItem(i, false);
            // Idling after each jump lets the pager lay out the new page before the next jump.
            shadowOf(Looper.getMainLooper()).idle();
        }
        ImageView like = page(0).ivShortDianzan;
        // The liked icon's pixel has red 0xFF and green 0x33. After unliking, green reads 0xFF,
        // and only the like list is emptied while the collect entry stays.
        TestServer.await(() -> like.getDrawable() instanceof BitmapDrawable && Color.red(iconColor(like)) == 0xFF && Color.green(iconColor(like)) == 0x33);
        like.performClick();
        TestServer.await(() -> Color.green(iconColor(like)) == 0xFF);
        assertTrue(MgShortGlobal.getInstance().dianzanInfoDTOS.isEmpty());
        assertEquals(1, MgShortGlobal.getInstance().shouchangInfoDTOS.size());
    }

    @Test
    public void theInfoAreaOpensThePlayPageAndKeepsTheHistory() {
        open();
        page(0).layoutBottom.performClick();
        assertTrue(events.contains("onCLick"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayDetailFragment.class, next.getSerializableExtra(HostActivity.PARAM_CLASS));
        assertEquals(seriesId(0), next.getLongExtra("param_p1", 0));
        assertEquals(seriesId(0), (long) MgShortGlobal.getInstance().seriesInfoDTOS.get(0).getSeriesId());
    }

    @Test
    public void draggingTheBarShowsTheTimeAndSeeksOnRelease() {
        open();
        ProgressLayout bar = page(0).layoutProgress;
        // Touch points sit at mid-height, and the drag runs from x = 1 to the bar's centre.
        float y = bar.getHeight() / 2f, x = bar.getWidth() / 2f;
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, y, 0));
        // While dragging, the time overlay shows and the page's info area hides.
        assertEquals(View.VISIBLE, tab.layoutVideoProgressInfo.getVisibility());
        assertEquals(View.GONE, page(0).layoutBottom.getVisibility());
        // The progress is read as a percent of a 60-second video. For example, progress 50 gives
        // 50 * 60 / 100 = 30 seconds, shown as "00:30".
        String time = String.format("%02d:%02d", bar.getProgress() * 60 / 100 / 60, bar.getProgress() * 60 / 100 % 60);
        assertEquals(time + "|/01:00|", texts(tab.layoutVideoProgressInfo));

        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, y, 0));
        assertEquals(View.GONE, tab.layoutVideoProgressInfo.getVisibility());
        // After release, the page's own time text shows the position the bar was dropped at.
        assertTrue(texts(page(0).layoutContent).contains(time + "/01:00"));

        tab.viewpager.setCurrentItem(5, false);                         // released again before page 5 is laid out
        // These events still go to page 0's bar, and the pager must stay on item 5 afterwards.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_DOWN, 1, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_MOVE, x, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 250, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5, tab.viewpager.getCurrentItem());
    }

    @Test
    public void aFailedListShowsTheErrorViewAndATapRetries() {
        Global.setParam(new Global.Param("", 4, 2));                    // the server wants an appId
        // Opened without the true parameter, so the title back icon is expected to be hidden.
        activity = ShortPlay.open(ShortPlay.page(PlayletFragment.class));
        tab = ((PlayletFragment) (Object) activity.getHostFragment()).getMBinding();
        // The error view sits in the flipper, and its last child takes the retry tap.
        TestServer.await(() -> texts(tab.viewflipper).contains("加载失败，点击重试"));
        assertEquals(View.GONE, tab.ivTitleBack.getVisibility());

        Global.setParam(new Global.Param("YOUR_APP_ID", 4, 2));
        // With an app id set, tapping the flipper's last child reloads the list, which must then
        // play.
        tab.viewflipper.getChildAt(tab.viewflipper.getChildCount() - 1).performClick();
        TestServer.await(() -> texts(tab.getRoot()).contains("播放中"));
    }
}
