/*
 * Robolectric tests of VideoFragment's feed page, each hosting it for real and reading the feed
 * through ShortPlay.texts. The "param_p1" argument switches between two modes. Standalone, the
 * back arrow shows and finishes the activity. Embedded, the arrow is gone and "show"/"hide"
 * messages resume and pause the first item. The third test holds the page at STARTED and checks
 * that it stays paused after queued main-looper work has run.
 */
package com.pelmebex.shortplay.ui.fragment;

import static com.pelmebex.shortplay.ShortPlay.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import com.pelmebex.alib.ui.activity.HostActivity;
import com.pelmebex.shortplay.ShortPlay;
import com.pelmebex.shortplay.databinding.MgLayoutTab1Binding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideoFragmentTest {

    @Before
    public void setUp() {
        // Re-initialises ShortPlay before every test so each page opens against freshly prepared
        // shared state.
        ShortPlay.init();
    }

    @Test
    public void standaloneTheFeedPlaysWithABackButton() {
        HostActivity activity = ShortPlay.open(ShortPlay.page(VideoFragment.class));
        // The cast goes through Object because the compiler does not accept a direct cast from
        // getHostFragment's declared type to VideoFragment.
        MgLayoutTab1Binding page = ((VideoFragment) (Object) activity.getHostFragment()).getMBinding();
        assertEquals(View.VISIBLE, page.ivTitleBack.getVisibility());
        assertEquals("抖音视频 第1条 播放中|下一条|", texts(page.feedLayout));

        page.ivTitleBack.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void insideTheTopPagesItFollowsShowAndHide() {
        // Passing true puts the page in embedded mode, so the back arrow must be GONE and
        // visibility follows the messages below.
        HostActivity activity = ShortPlay.open(ShortPlay.page(VideoFragment.class, true));   // as MainTopFragment passes it
        VideoFragment fragment = (VideoFragment) (Object) activity.getHostFragment();
        assertEquals(View.GONE, fragment.getMBinding().ivTitleBack.getVisibility());
        fragment.onMessage("hide");
        assertEquals("抖音视频 第1条 已暂停|下一条|", texts(fragment.getMBinding().feedLayout));
        fragment.onMessage("show");
        assertEquals("抖音视频 第1条 播放中|下一条|", texts(fragment.getMBinding().feedLayout));

        // Back still finishes the host activity when embedded, so the fragment leaves the press to
        // the activity.
        activity.onBackPressed();                                       // the feed keeps no back press
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anOffScreenPageStaysPausedWhenTheSdkGetsReady() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        VideoFragment video = new VideoFragment();
        Bundle args = new Bundle();
        args.putBoolean("param_p1", true);
        video.setArguments(args);
        // as ViewPager2 keeps its off-screen pages
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, video)
                .setMaxLifecycle(video, Lifecycle.State.STARTED).commitNow();
        // Runs pending main-looper work, which includes the readiness callback; the item stays
        // paused because setMaxLifecycle never let the fragment reach RESUMED.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("抖音视频 第1条 已暂停|下一条|", texts(video.getMBinding().feedLayout));
    }
}
