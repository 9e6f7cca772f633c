/*
 * Checks the init arguments inside the constructor and reports the outcome at once, on the calling
 * thread, through LanmeLorInitCallBack. An empty or null adPositionId is checked first, so when
 * both ids are empty only code 1001 is reported. The location and phone flags are only written to
 * the debug log. A null callback is allowed, and the result is then only logged, and only while
 * AdLogger is enabled.
 */
package com.lanmelor;

import android.content.Context;
import android.text.TextUtils;

import com.lanmelor.main.LanmeLorNative;

/**
 * 广告SDK初始化：校验广告位id和媒体id后回调结果。
 * 这里只做本地校验，不连接广告平台。
 */
public class SdkInitializer {
    public static final int CODE_NO_AD_POSITION_ID = 1001;
    public static final int CODE_NO_MEDIA_ID = 1002;

    public SdkInitializer(Context context, String adPositionId, String mediaId, boolean needLocationAuthorityPermit,
                          boolean needPhoneAuthorityPermit, LanmeLorNative.LanmeLorInitCallBack callback) {
        AdLogger.d("init adPositionId=" + adPositionId + " mediaId=" + mediaId
                + " location=" + needLocationAuthorityPermit + " phone=" + needPhoneAuthorityPermit);
        if (TextUtils.isEmpty(adPositionId)) {
            fail(callback, CODE_NO_AD_POSITION_ID, "adPositionId不能为空");
        } else if (TextUtils.isEmpty(mediaId)) {
            fail(callback, CODE_NO_MEDIA_ID, "mediaId不能为空");
        } else {
            AdLogger.d("init success");
            if (callback != null)
                callback.onSuccess();
        }
    }

    /**
     * Logs before invoking the callback, so the error line appears even when the callback is null.
     */
    private static void fail(LanmeLorNative.LanmeLorInitCallBack callback, int code, String msg) {
        AdLogger.e("init failed: " + msg);
        if (callback != null)
            callback.onFailed(code, msg);
    }
}
