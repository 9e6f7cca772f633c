/*
 * Test helpers shared by the short-play tests. init sets up the SDK the way the app does, and the
 * other methods open HostActivity pages, follow started activities and read text out of view
 * trees. The app's listener interfaces are replaced by dynamic proxies that write every call into
 * the static events list, so a test can compare events after driving the UI. init starts the test
 * server and clears events, so it comes before any test drives the SDK.
 */
package com.pelmebex.shortplay;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmebex.alib.ui.activity.HostActivity;
import com.pelmebex.shortplay.databinding.MgLayoutTab2Binding;
import com.pelmebex.shortplay.databinding.MgLviShortVideoBinding;
import com.pelmebex.shortplay.ui.fragment.MainFragment;
import com.pelmebex.shortplay.ui.fragment.MainTopFragment;
import com.pelmebex.shortplay.ui.fragment.PlayletFragment;
import com.pelmebex.shortplay.ui.fragment.base.CenterFragment;
import com.pelmebex.start.LanmeLorFeedVideoAD;
import com.pelmebex.start.MgShortPlayRewardListener;
import com.pelmebex.start.MgspSdk;
import com.pelmebex.start.ShowRewardListener;
import com.pelmebex.start.interfaces.MgShortPlayletStatusListener;
import com.w.jxshnewz.TestServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.Serializable;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * MgspSdk.init as MainActivity.initSDK runs it; the app's listeners write what they are told into events.
 */
public final class ShortPlay {
    /**
     * Shared by every proxy and cleared only by init, so calls from one test remain until the next
     * init.
     */
    public static final List<String> events = new ArrayList<>();

    public static LanmeLorFeedVideoAD init() {
        TestServer.start();
        events.clear();
        LanmeLorFeedVideoAD config = new LanmeLorFeedVideoAD.Builder()
                .setAppId("YOUR_APP_ID").setDouYinAppid("YOUR_DOUYIN_APP_ID")
                .setRewardVideoId("YOUR_REWARD_VIDEO_ID").setDrawVideoId("YOUR_DRAW_VIDEO_ID")
                .setStartUnLuck(4).setUnLuckIndex(2).setUnFeedVideoNum(2).setIsDebug(false)
                .setDuanJuToVideoFeed(false).setCanUseIccid(true).setCanUseImei(true)
                .setCanUsePhoneState(true).setCanWifiState(true).build();
        // The listeners are set on the config before init, so they are in place when the SDK
        // receives it.
        config.setMgShortPlayletStatusListener(record(MgShortPlayletStatusListener.class));
        config.setOnshowAdListener(record(MgShortPlayRewardListener.class));
        // The init-success callback is recorded as well, so a finished init shows up in events.
        MgspSdk.get().init(RuntimeEnvironment.getApplication(), config, record(com.pelmebex.start.MgShortInitSuccess.class));
        return config;
    }

    /** each call lands in events as "name" or "name arg"; openAdView shows the ad as MainActivity does */
    @SuppressWarnings("unchecked")
    private static <T> T record(Class<T> type) {
        // One handler serves every interface: Object methods such as equals, hashCode and toString
        // are passed to the events list, and every other call is recorded.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, m, args) -> {
            if (m.getDeclaringClass() == Object.class) return m.invoke(events, args);
            // A call with no arguments is recorded as its bare name; otherwise the first argument
            // is appended after a space, unless it is a ShowRewardListener, so openAdView appears
            // by name alone.
            events.add(m.getName() + (args == null || args[0] instanceof ShowRewardListener ? "" : " " + args[0]));
            if (m.getName().equals("openAdView")) {
                // The ad is reported as shown at once, with a reward map of count 1000 and a name,
                // so the reward path runs without a real ad.
                Map<String, Object> map = new HashMap<>();
                map.put("count", 1000);
                map.put("name", "欢乐豆");
                ((ShowRewardListener) args[0]).ShowAdView("YOUR_REWARD_VIDEO_ID", map);
            }
            // Returning null suits void methods and ones that return an object; a method with a
            // primitive return type would fail when the null is unboxed.
            return null;
        });
    }

    public static Intent page(Class<?> cls, Serializable... params) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HostActivity.class).putExtra(HostActivity.PARAM_CLASS, cls);
        // Parameters are numbered from 1, matching the param_p1 and param_p2 keys.
        for (int i = 0; i < params.length; i++) intent.putExtra("param_p" + (i + 1), params[i]);
        return intent;
    }

    public static HostActivity open(Intent intent) {
        return Robolectric.buildActivity(HostActivity.class, intent).setup().get();
    }

    /** the texts of the shown TextViews under view, joined by "|" */
    public static String texts(View view) {
        // A hidden or gone view adds nothing, and neither does anything under it.
        if (view.getVisibility() != View.VISIBLE) return "";
        // A TextView, including subclasses such as Button, ends the descent; for example a visible
        // group holding TextViews "a" and "b" gives "a|b|".
        if (view instanceof TextView) return ((TextView) view).getText() + "|";
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    /** the page the next started activity's intent opens */
    public static HostActivity follow(Activity from) {
        // getNextStartedActivity also removes the intent from the queue, so each started activity
        // can be followed only once.
        return open(shadowOf(from).getNextStartedActivity());
    }

    /** the first child fragment of parent that is a cls */
    public static <T> T child(Fragment parent, Class<T> cls) {
        // Only direct children in the child fragment manager are searched; the result is null when
        // none matches.
        for (Fragment f : parent.getChildFragmentManager().getFragments()) if (cls.isInstance(f)) return cls.cast(f);
        return null;
    }

    /** the SDK home (MainFragment); its feed's first drama is liked, collected and played from its info area; gives its name */
    public static String playFirstDrama(HostActivity home) {
        MainFragment main = (MainFragment) (Object) home.getHostFragment();
        MgLayoutTab2Binding feed = ((PlayletFragment) (Object) child(child(main, MainTopFragment.class), PlayletFragment.class)).getMBinding();
        // Waits until the feed shows a row containing 播放中 before reading the list.
        TestServer.await(() -> texts(feed.getRoot()).contains("播放中"));
        // The pager's first child is its inner RecyclerView, and each row keeps its binding in the
        // item view's tag.
        MgLviShortVideoBinding page = (MgLviShortVideoBinding) ((RecyclerView) feed.viewpager.getChildAt(0))
                .findViewHolderForAdapterPosition(0).itemView.getTag();
        page.ivShortDianzan.performClick();
        page.ivShortSoucang.performClick();
        page.layoutBottom.performClick();
        // Takes the play page's intent off the queue, so a later follow() sees the next activity
        // started after it.
        shadowOf(home).getNextStartedActivity();                        // the play page
        return page.tvTitle.getText().toString();
    }

    /** clicks the SDK home's 4th tab (我的) and gives the page shown */
    public static View mineTab(HostActivity home) {
        MainFragment main = (MainFragment) (Object) home.getHostFragment();
        // Tab index 3 is the fourth tab.
        main.getMBinding().layoutTab.getChildAt(3).performClick();
        // The returned view belongs to the first CenterFragment among the home's child fragments.
        return child(main, CenterFragment.class).getView();
    }
}
