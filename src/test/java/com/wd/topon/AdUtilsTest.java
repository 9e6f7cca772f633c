/*
 * Checks the BackBean status codes AdUtils reports while loading reward, native and banner ads. Ad
 * callbacks are posted to the main looper (as ATBannerView does), so every check first idles it.
 */
package com.wd.topon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATStandIn;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdUtilsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<BackBean> events = new ArrayList<>();

    /**
     * ATStandIn.failLoads is static and shared by every ad class, so it is reset after each test
     * to keep one test's failing loads from reaching the next.
     */
    @After
    public void loadsSucceedAgain() {
        ATStandIn.failLoads = false;
    }

    /**
     * Runs every posted callback first, then lists the reported statuses in arrival order.
     */
    private List<Integer> statuses() {
        shadowOf(Looper.getMainLooper()).idle();
        List<Integer> list = new ArrayList<>();
        for (BackBean bean : events) list.add(bean.getStatus());
        return list;
    }

    @Test
    public void rewardVideoReportsStartRevenueEndAndClose() {
        AdUtils.getInstance(activity).setCsjjhId(2, events::add);
        // Going by the test's name: 5 marks the start, 7 the revenue report (read below at index
        // 1), 1 the end and 4 the close.
        assertEquals(Arrays.asList(5, 7, 1, 4), statuses());
        BackBean revenue = events.get(1);
        assertEquals("1230.0", revenue.getEcpm());
        assertEquals("1", revenue.getType());
        assertTrue(revenue.getAd_id().length() > 0);
    }

    @Test
    public void failedRewardLoadReportsStatus3() {
        ATStandIn.failLoads = true;
        AdUtils.getInstance(activity).setCsjjhId(2, events::add);
        assertEquals(Arrays.asList(3), statuses());
    }

    @Test
    public void nativeAdShowsOnceItHasLoaded() {
        new ATNative(activity, Key.AD_XINXILIU, null).getNativeAd(null);  // nothing cached before
        ATNativeView nativeView = new ATNativeView(activity);
        // Hidden first, so the VISIBLE check proves the load revealed it.
        nativeView.setVisibility(View.GONE);
        View selfRender = LayoutInflater.from(activity).inflate(R.layout.native_selfrender_view, null);
        AdUtils.getInstance(activity).initTopOnXinXiLiu(null, nativeView, selfRender);
        // Called only to drain the main looper; the status list is unused here.
        statuses();
        assertEquals(View.VISIBLE, nativeView.getVisibility());
        assertTrue(nativeView.getChildCount() > 0);
    }

    @Test
    public void bannerHandsOverItsView() {
        AdUtils.getInstance(activity).setBanner(events::add);
        assertEquals(Arrays.asList(2), statuses());
        assertTrue(events.get(0).getView() instanceof ATBannerView);
    }
}
