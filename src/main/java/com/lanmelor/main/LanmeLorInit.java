/*
 * Process-wide entry point for starting a separate SDK. getInstance lazily creates one shared
 * object, and setENABLE_LOGCAT passes its flag on to AdLogger. The five-argument initSDK stores
 * the application context in ContextUtil before it constructs an SdkInitializer with the caller's
 * ids, permission flags and callback.
 */
package com.lanmelor.main;

import android.content.Context;
import android.util.Log;

import com.lanmelor.AdLogger;
import com.lanmelor.ContextUtil;
import com.lanmelor.SdkInitializer;

public class LanmeLorInit {
    private static final String TAG = "LanmeLorInit";
    public static LanmeLorInit mcInit;

    public static LanmeLorInit getInstance() {
        if (mcInit == null)
            mcInit = new LanmeLorInit();
        return mcInit;
    }

    public void setENABLE_LOGCAT(boolean enableLogcat) {
        AdLogger.setEnabled(enableLogcat);
    }


    /**
     * 初始化api
     */
    public void initSDK(Context context, final String adPositionId, String mediaId, final boolean needLocationAuthorityPermit, final boolean needPhoneAuthorityPermit, LanmeLorNative.LanmeLorInitCallBack callback) {
        //确保ContextUtil中的context最先被更新
        Log.d(TAG, "initSDK:  start init");
        // Runs before SdkInitializer is built, so code reached from that constructor can already
        // read the application context.
        ContextUtil.getInstance().setContext(context.getApplicationContext());
        new SdkInitializer(context, adPositionId, mediaId, needLocationAuthorityPermit, needPhoneAuthorityPermit, callback);
    }

    public void initSDK(Context context, final String mediaId, LanmeLorNative.LanmeLorInitCallBack callback) {
    }

    public String getSDKVersion() {
        // Returns a fixed literal that is not read from build configuration.
        return "2.4.19.41";
    }
}
