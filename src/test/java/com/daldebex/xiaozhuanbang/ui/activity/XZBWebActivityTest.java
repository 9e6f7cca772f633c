/*
 * Robolectric tests for the JavaScript bridge registered as app on XZBWebActivity's WebView, and
 * for its file chooser handling. Before each test the SDK is initialised with the shared config,
 * the page is built without an intent, and the bridge is pulled from the WebView. Image downloads
 * run asynchronously, so those checks wait on the test server.
 */
package com.daldebex.xiaozhuanbang.ui.activity;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.daldebex.xiaozhuanbang.XZBSdk;
import com.daldebex.xiaozhuanbang.XZBSdkTest;
import com.daldebex.xiaozhuanbang.utils.LogUtils;
import com.w.jxshnewz.TestServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver.InsertStatement;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class XZBWebActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final String server = System.getProperty("api.server");
    private XZBWebActivity page;
    private XZBWebActivity.JSInterface bridge;

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Before
    public void openPage() {
        XZBSdk.getInstance().init(app, XZBSdkTest.config());
        page = Robolectric.buildActivity(XZBWebActivity.class).setup().get();
        // The bridge object is fetched by its JavaScript name so tests can call it directly, as
        // page script would.
        bridge = (XZBWebActivity.JSInterface) shadowOf(XZBSdkTest.webView(page.findViewById(android.R.id.content)))
                .getJavascriptInterface("app");
    }

    @Test
    public void bridgeOpensBrowserAndCloses() {
        String link = server + "h5/help";
        // With nothing able to view the link, browser starts no activity.
        bridge.browser(link);
        assertNull(shadowOf(page).getNextStartedActivity());
        // A fake browser registered for ACTION_VIEW on the link lets the second call resolve.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Main";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(link)), browser);
        bridge.browser(link);
        Intent chooser = shadowOf(page).getNextStartedActivity();
        // The view intent goes out inside a chooser, with the link as its data.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Uri.parse(link), ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getData());
        bridge.close();
        // close finishes the page.
        assertTrue(page.isFinishing());
    }

    @Test
    public void saveImageDownloadsIntoTheGallery() {
        shadowOf(app).grantPermissions(WRITE_EXTERNAL_STORAGE);
        // Fetched once and checked later, so this list must reflect inserts made after this line.
        List<InsertStatement> inserts = shadowOf(app.getContentResolver()).getInsertStatements();
        bridge.saveImage(server + "none/lost.png");
        // A 404 only logs the status and inserts nothing into the gallery.
        TestServer.await(() -> ShadowLog.getLogsForTag(LogUtils.TAG).toString().contains("图片下载失败：404"));
        assertTrue(inserts.isEmpty());
        bridge.saveImage(server + "img/task/poster.png");
        TestServer.await(() -> !inserts.isEmpty());
        // The gallery entry is named after the last path segment of the URL.
        assertEquals("poster.png", inserts.get(0).getContentValues().getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
    }

    /**
     * Minimal params in open mode that vary only in their accept types; every other method returns
     * a neutral value.
     */
    private static WebChromeClient.FileChooserParams accepting(String... types) {
        return new WebChromeClient.FileChooserParams() {
            public int getMode() { return MODE_OPEN; }
            public String[] getAcceptTypes() { return types; }
            public boolean isCaptureEnabled() { return false; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
            public Intent createIntent() { return null; }
        };
    }

    @Test
    public void fileInputsPickImagesAndAreAnsweredOtherwise() {
        WebView web = XZBSdkTest.webView(page.findViewById(android.R.id.content));
        WebChromeClient chrome = shadowOf(web).getWebChromeClient();
        List<Object> answers = new ArrayList<>();

        // An image type returns true and opens the gallery picker.
        assertTrue(chrome.onShowFileChooser(web, uris -> answers.add(uris), accepting("image/*")));
        Intent pick = shadowOf(page).getNextStartedActivity();
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.getData());
        shadowOf(page).receiveResult(pick, android.app.Activity.RESULT_OK, null);   // picked nothing
        // Picking nothing still answers the page exactly once, with null.
        assertEquals(1, answers.size());
        assertNull(answers.get(0));

        // Non-image types open nothing and answer null at once, so the page's file input is not
        // left waiting.
        chrome.onShowFileChooser(web, uris -> answers.add(uris), accepting(".pdf"));
        assertNull(shadowOf(page).getNextStartedActivity());
        assertEquals(2, answers.size());
        assertNull(answers.get(1));
    }
}
