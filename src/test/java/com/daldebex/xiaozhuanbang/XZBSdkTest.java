/*
 * Robolectric tests for XZBSdk against a local test server whose base URL comes from the
 * api.server property. Each test calls init on the shared singleton first, then opens pages from a
 * plain activity. It then inspects the started XZBWebActivity, its WebView URL, toasts and logs
 * under LogUtils.TAG.
 */
package com.daldebex.xiaozhuanbang;

import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.daldebex.xiaozhuanbang.ui.activity.XZBWebActivity;
import com.daldebex.xiaozhuanbang.ui.fragment.XZBWebFragment;
import com.daldebex.xiaozhuanbang.utils.LogUtils;
import com.w.jxshnewz.TestServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

@RunWith(RobolectricTestRunner.class)
public class XZBSdkTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The SDK is a singleton shared by all tests, so each test sets its config with init before
     * use.
     */
    private final XZBSdk sdk = XZBSdk.getInstance();
    private final Activity caller = Robolectric.buildActivity(Activity.class).setup().get();

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    /**
     * A complete, valid config, also reused by XZBWebActivityTest; turning debug on is what lets
     * validation failures show a toast.
     */
    public static XZBConfig config() {
        return new XZBConfig().setMediaId("m1").setAppKey("k1").setMediaUserId("u1").setOAID("o1").setDebug(true);
    }

    public static WebView webView(ViewGroup content) {
        // The WebView is the first child of xzb_root_layout, in both the activity and the
        // fragment.
        return (WebView) ((ViewGroup) content.findViewById(R.id.xzb_root_layout)).getChildAt(0);
    }

    private String pageOf(Intent started) {
        // Fails unless the intent targets XZBWebActivity; the page is then built from that intent
        // so its loaded URL can be read.
        assertEquals(XZBWebActivity.class.getName(), started.getComponent().getClassName());
        XZBWebActivity page = Robolectric.buildActivity(XZBWebActivity.class, started).setup().get();
        return shadowOf(webView(page.findViewById(android.R.id.content))).getLastLoadedUrl();
    }

    private String logs() {
        return ShadowLog.getLogsForTag(LogUtils.TAG).toString();
    }

    @Test
    public void openPagesLoadTheMergedUrl() {
        sdk.init(app, config().setMediaUserNickName("小明"));
        sdk.openDetailPage(caller, 7);
        // Fields join in a fixed order. The nickname is percent-encoded as UTF-8, and an unset
        // head image leaves headImageUrl empty.
        assertEquals(System.getProperty("api.server") + "h5/xzb/task?type=1&taskId=7&mediaId=m1&appKey=k1"
                + "&mediaUserId=u1&oaid=o1&nickName=%E5%B0%8F%E6%98%8E&headImageUrl=", pageOf(shadowOf(caller).getNextStartedActivity()));
        sdk.openHomePage(caller);
        // The home page is the same page with taskId 0.
        assertTrue(pageOf(shadowOf(caller).getNextStartedActivity()).contains("?type=1&taskId=0&mediaId=m1&"));
        // A missing head image only logs a hint; the page still opens.
        assertTrue(logs().contains("mediaUserHeadImageUrl请尽量提供"));
    }

    @Test
    public void eachMissingFieldStopsWithItsMessage() {
        // Insertion order is kept. Each case breaks one field, and the expected text differs
        // between null and empty, down to OAID versus oaid.
        Map<String, Consumer<XZBConfig>> cases = new LinkedHashMap<>();
        cases.put("mediaId不能为null", c -> c.setMediaId(null));
        cases.put("mediaId不能为空", c -> c.setMediaId(""));
        cases.put("appKey不能为null", c -> c.setAppKey(null));
        cases.put("appKey不能为空", c -> c.setAppKey(""));
        cases.put("mediaUserId不能为null", c -> c.setMediaUserId(null));
        cases.put("mediaUserId不能为空", c -> c.setMediaUserId(""));
        cases.put("OAID不能为null", c -> c.setOAID(null));
        cases.put("oaid不能为空", c -> c.setOAID(""));
        cases.forEach((message, change) -> {
            XZBConfig config = config();
            change.accept(config);
            sdk.init(app, config);
            sdk.openDetailPage(caller, 1);
            // A failed check starts nothing, shows the message as a toast and logs it.
            assertNull(message, shadowOf(caller).getNextStartedActivity());
            assertEquals(message, ShadowToast.getTextOfLatestToast());
            assertTrue(message, logs().contains(message));
        });
        // Cleared so that the null check below sees only toasts from the next call.
        ShadowToast.reset();
        // With debug off, missing fields block the page silently.
        XZBConfig late = config().setDebug(false).setMediaUserId(null).setOAID(null);
        sdk.init(app, late);
        sdk.openHomePage(caller);
        assertNull(shadowOf(caller).getNextStartedActivity());
        assertNull(ShadowToast.getLatestToast());
        // Refreshing after init is enough, because the next open reads the updated values;
        // refreshMediaId fills mediaUserId.
        late.refreshMediaId("u2");
        late.refreshOAID("o2");
        sdk.openHomePage(caller);
        assertTrue(pageOf(shadowOf(caller).getNextStartedActivity()).contains("&mediaUserId=u2&oaid=o2&"));
    }

    @Test
    public void pageFragmentLoadsTheSamePage() {
        sdk.init(app, config());
        sdk.openDetailPage(caller, 3);
        String activityPage = pageOf(shadowOf(caller).getNextStartedActivity());
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The fragment shows the same URL the activity would load for that task.
        XZBWebFragment fragment = sdk.getPageFragment(3);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        WebView web = webView((ViewGroup) fragment.requireView());
        assertEquals(activityPage, shadowOf(web).getLastLoadedUrl());
        // Asking again returns the same fragment, which reloads with the new taskId.
        assertEquals(fragment, sdk.getPageFragment(5));
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("taskId=5&"));
    }

    @Test
    public void permissionsAreCheckedAndRequested() {
        sdk.init(app, config());
        // Both permissions must be granted before checkPermission returns true.
        assertFalse(sdk.checkPermission());
        shadowOf(app).grantPermissions(READ_PHONE_STATE);
        assertFalse(sdk.checkPermission());
        shadowOf(app).grantPermissions(WRITE_EXTERNAL_STORAGE);
        assertTrue(sdk.checkPermission());
        sdk.requestPermission(caller);
        PermissionsRequest request = shadowOf(caller).getLastRequestedPermission();
        // The request uses code 101 and asks for storage before phone state.
        assertEquals(101, request.requestCode);
        assertEquals(Arrays.asList(WRITE_EXTERNAL_STORAGE, READ_PHONE_STATE), Arrays.asList(request.requestedPermissions));
    }
}
