package com.w.jxshnewz;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.wd.topon.Key;

import java.util.function.BooleanSupplier;

import stubserver.BackendServer;

/**
 * One backend stand-in per test JVM; api.server points the app at it.
 */
public final class TestServer {

    public static synchronized void start() {
        if (System.getProperty("api.server") == null) {
            System.setProperty("api.server", BackendServer.start(0).url());
        }
        // Key may have been read before the server started in this sandbox
        Key.HttpUrl = System.getProperty("api.server");
    }

    /** Runs the main looper until the condition holds (answers arrive from okhttp's threads). */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until no request of the app is in flight and its answer has run on the main thread. */
    public static void settle() {
        await(() -> OkGo.getOkHttpClient().dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
