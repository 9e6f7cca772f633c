/*
 * Holds the callback type through which SdkInitializer reports success, or a failure code with its
 * message.
 */
package com.lanmelor.main;

public class LanmeLorNative {

    /**
     * 初始化结果回调
     */
    public interface LanmeLorInitCallBack {
        void onSuccess();

        void onFailed(int code, String msg);
    }
}
