package com.pelmebex.alib.http;

import android.util.Log;

public class HttpConfig {

    /**
     * 调试日志 (标签 IHttp) 按系统日志级别开关: adb shell setprop log.tag.IHttp DEBUG
     */
    public static boolean debug() {
        return Log.isLoggable("IHttp", Log.DEBUG);
    }
}
