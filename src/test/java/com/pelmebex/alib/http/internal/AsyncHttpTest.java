/*
 * Runs the default asynchronous HTTP client against a local test server and checks how responses
 * reach callbacks. Each request is built with request().url(...), optionally a method, then
 * enqueue with a String or Gson callback. Results are collected on the main thread, and the test
 * waits with TestServer.await before asserting. downloadFile is checked separately for its boolean
 * result and its effect on the target file.
 */
package com.pelmebex.alib.http.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.pelmebex.alib.http.AsyncHttp;
import com.pelmebex.alib.http.HttpResponse;
import com.pelmebex.alib.http.callback.GsonCallback;
import com.pelmebex.alib.http.callback.StringCallback;
import com.w.jxshnewz.TestServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AsyncHttpTest {
    /**
     * One shared default client serves both tests.
     */
    private final AsyncHttp http = AsyncHttpImpl.getDefault();
    private final List<Object> answers = new ArrayList<>();

    /**
     * The server is started once for the class, and its base address is read back from the
     * api.server system property.
     */
    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    private static String url(String path) {
        // The path is appended as is, so the property value must end with a slash.
        return System.getProperty("api.server") + path;
    }

    private void answer(Object result) {
        // Every callback must run on the main looper; an answer delivered on another thread fails
        // here.
        assertEquals(Looper.getMainLooper(), Looper.myLooper());
        answers.add(result);
    }

    @Test
    public void handsTheBodyToStringAndGsonCallbacksOnTheMainThread() {
        http.request().url(url("api/wall/dylist?appId=YOUR_APP_ID&page=1&pageSize=2")).get().enqueue(new StringCallback() {
            @Override
            public void onResponse(HttpResponse<String> response) {
                answer(response.result);
            }
        });
        // No method is set here, so this request uses the builder's default.
        http.request().url(url("api/wall/dylist?appId=YOUR_APP_ID&page=1&pageSize=2")).enqueue(new GsonCallback<JsonObject>() {
            @Override
            public void onResponse(HttpResponse<JsonObject> response) {
                answer(response.result);
            }
        });
        TestServer.await(() -> answers.size() == 2);
        // The two callbacks can finish in either order, so each result is picked out by its type
        // rather than its position.
        String text = (String) answers.get(answers.get(0) instanceof String ? 0 : 1);
        JsonObject json = (JsonObject) answers.get(answers.get(0) instanceof String ? 1 : 0);
        assertTrue(text.contains("\"series_info\""));
        assertEquals(0, json.get("err_no").getAsInt());
        // pageSize=2 in the query asks for two entries, and the parsed array has exactly that
        // many.
        assertEquals(2, json.getAsJsonObject("data").getAsJsonArray("series_info").size());
    }

    @Test
    public void anHttpErrorGoesToTheErrorPath() {
        List<HttpResponse<String>> responses = new ArrayList<>();
        http.request().url(url("no/such/path")).enqueue(new StringCallback() {
            @Override
            public void onResponse(HttpResponse<String> response) {
                responses.add(response);
            }
        });
        // A 404 still arrives through onResponse, with a null result and the failure carried in e.
        TestServer.await(() -> !responses.isEmpty());
        assertNull(responses.get(0).result);
        assertEquals("HTTP 404", responses.get(0).e.getMessage());

        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "x.png");
        assertFalse(http.downloadFile(url("no/such/file.png"), file.getPath()));
        // A failed download returns false and leaves no file behind at the target path.
        assertFalse(file.exists());
        assertTrue(http.downloadFile(url("img/a.png"), file.getPath()));
        assertTrue(file.length() > 0);
    }
}
