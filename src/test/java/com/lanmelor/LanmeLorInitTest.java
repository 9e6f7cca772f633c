/*
 * Drives the LanmeLor SDK's initialisation and checks which callback each argument combination
 * reaches and what gets logged. The callback appends "ok" or "code message" to answers, and the
 * list is compared straight after the calls, so the answers arrive before initSDK returns.
 */
package com.lanmelor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.lanmelor.main.LanmeLorInit;
import com.lanmelor.main.LanmeLorNative;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LanmeLorInitTest {
    /**
     * The SDK object is a singleton, so its logging switch carries over between tests; each test
     * sets it before calling initSDK.
     */
    private final LanmeLorInit init = LanmeLorInit.getInstance();
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * JUnit builds a fresh instance for each test, so answers starts empty in each one.
     */
    private final List<String> answers = new ArrayList<>();
    private final LanmeLorNative.LanmeLorInitCallBack callback = new LanmeLorNative.LanmeLorInitCallBack() {
        @Override
        public void onSuccess() {
            answers.add("ok");
        }

        @Override
        public void onFailed(int code, String msg) {
            answers.add(code + " " + msg);
        }
    };

    @Test
    public void initSdkChecksIdsAndAnswers() {
        init.setENABLE_LOGCAT(true);
        init.initSDK(activity, "pos1", "media1", false, true, callback);
        // The stored context is the application, not the activity that was passed in.
        assertEquals(RuntimeEnvironment.getApplication(), ContextUtil.getInstance().getContext());
        init.initSDK(activity, "", "media1", false, false, callback);
        init.initSDK(activity, "pos1", null, false, false, callback);
        // A non-empty position id with a media id succeeds; an empty position id gives 1001 and a
        // null media id gives 1002.
        assertEquals(Arrays.asList("ok", "1001 adPositionId不能为空", "1002 mediaId不能为空"), answers);
        assertTrue(ShadowLog.getLogsForTag(AdLogger.TAG).toString().contains("mediaId不能为空"));
        assertEquals("2.4.19.41", init.getSDKVersion());
    }

    @Test
    public void logcatSwitchSilencesTheLogger() {
        init.setENABLE_LOGCAT(false);
        init.initSDK(activity, "", "media1", false, false, callback);
        assertEquals(Arrays.asList("1001 adPositionId不能为空"), answers);
        // With logging off, the same failure still reaches the callback but writes nothing under
        // the logger's tag.
        assertTrue(ShadowLog.getLogsForTag(AdLogger.TAG).isEmpty());
    }
}
