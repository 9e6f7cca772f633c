/*
 * Robolectric tests of MgspSdk: init, opening a drama's play page, and unlocking locked episodes
 * through the reward ad. Outcomes are read from ShortPlay.events, a shared list that the callbacks
 * append to, and from the texts on screen. openDrama calls openPlayletPlayPage with the
 * application as context, then builds a HostActivity from the intent it started.
 * ATStandIn.failLoads makes ad loads fail; tearDown resets it so later tests load normally.
 */
package com.pelmebex.start;

import static com.pelmebex.shortplay.ShortPlay.events;
import static com.pelmebex.shortplay.ShortPlay.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.ATStandIn;
import com.pelmebex.alib.ui.activity.HostActivity;
import com.pelmebex.shortplay.ShortPlay;
import com.pelmebex.shortplay.ui.fragment.PlayDetailFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MgspSdkTest {
    /**
     * This fixed series id appears in the page's title text, so the assertions can tie the page to
     * this series.
     */
    private static final long SERIES = 7300000000000000042L;

    @Before
    public void setUp() {
        ShortPlay.init();
    }

    @After
    public void tearDown() {
        ATStandIn.failLoads = false;
    }

    /** MgspSdk.openPlayletPlayPage as OneMetaFragment and SearchFragment call it, then the page it starts */
    private static ActivityController<HostActivity> openDrama() {
        MgspSdk.get().openPlayletPlayPage(RuntimeEnvironment.getApplication(), SERIES);
        // The started intent is read from the application's shadow because that is the context the
        // call received.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(HostActivity.class, next).setup();
    }

    private static View next(HostActivity page) {
        // Walks from layout_content to its first child, the player, whose third child is the
        // next-episode control.
        ViewGroup player = (ViewGroup) ((ViewGroup) page.findViewById(com.pelmebex.shortplay.R.id.layout_content)).getChildAt(0);
        return player.getChildAt(2);
    }

    @Test
    public void initNeedsTheAppIds() {
        // The list is cleared so the assertion sees only this init's callbacks.
        events.clear();
        MgspSdk.get().init(RuntimeEnvironment.getApplication(), new LanmeLorFeedVideoAD.Builder().setAppId("YOUR_APP_ID").build(),
                new MgShortInitSuccess() {
                    @Override
                    public void onSuccess() {
                        events.add("onSuccess");
                    }

                    @Override
                    public void onFailed() {
                        events.add("onFailed");
                    }
                });
        // The init reports exactly one callback, onFailed, and never onSuccess.
        assertEquals(Arrays.asList("onFailed"), events);
    }

    @Test
    public void openPlayletPlayPagePlaysTheSeriesAndBackTellsTheApp() {
        ActivityController<HostActivity> controller = openDrama();
        HostActivity page = controller.get();
        assertTrue((Object) page.getHostFragment() instanceof PlayDetailFragment);
        assertEquals("抖音短剧 " + SERIES + "|第1集 正在播放|下一集|", texts(page.findViewById(com.pelmebex.shortplay.R.id.layout_content)));

        page.onBackPressed();
        assertTrue(page.isFinishing());
        // Destroying the activity completes the lifecycle, after which the back callback is the
        // last event recorded.
        controller.pause().stop().destroy();
        assertEquals("onShortPlayDatialBack", events.get(events.size() - 1));
    }

    @Test
    public void aLockedEpisodeRunsTheAppsRewardAdAndUnlocks() {
        HostActivity page = openDrama().get();
        for (int i = 0; i < 4; i++) next(page).performClick();     // 前 4 集免费, 第 5 集锁住
        // Ad callbacks are posted to the main looper, so idling delivers them in order, ending
        // with the reward of 1000 欢乐豆.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[onSuccess, openAdView, onAdLoad, onAdShow, onAdVideoStart, onAdVideoComplete {count=1000, name=欢乐豆}]",
                events.toString());
        assertTrue(texts(page.getWindow().getDecorView()).contains("第5集 正在播放"));

        events.clear();
        next(page).performClick();                                    // 一次解锁 2 集
        assertTrue(texts(page.getWindow().getDecorView()).contains("第6集 正在播放"));
        // Episode 6 plays without another ad because the one reward unlocked two episodes.
        assertTrue(events.isEmpty());

        // With loads failing, the ad reports onAdError and episode 7 shows the unlock-failure text
        // instead of playing.
        ATStandIn.failLoads = true;
        next(page).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[openAdView, onAdLoad, onAdError 激励视频加载失败]", events.toString());
        assertTrue(texts(page.getWindow().getDecorView()).contains("第7集 解锁失败：激励视频加载失败"));
    }
}
