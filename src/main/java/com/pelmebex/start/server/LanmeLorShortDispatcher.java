package com.pelmebex.start.server;

import com.pelmebex.start.interfaces.MgShortPlayletStatusListener;

/**
 * 短剧页面的事件交给应用的 MgShortPlayletStatusListener (MgspSdk.init 时设置)
 */
public class LanmeLorShortDispatcher {
    private static MgShortPlayletStatusListener sListener;

    public static void setListener(MgShortPlayletStatusListener listener) {
        sListener = listener;
    }

    /**
     * short_page: 列表第 data 个剧开始播放; short_pause / short_complete: 暂停 / 播完;
     * short_back: 播放页关闭; short_click_info: 点了剧的信息区
     */
    public static void dispatcherResult(String event, Object data) {
        if (sListener == null) return;
        switch (event) {
            case "short_page":
                sListener.onPlayStart();
                if (data instanceof Integer) sListener.onPageSize((Integer) data);
                break;
            case "short_pause":
                sListener.onPause();
                break;
            case "short_complete":
                sListener.onPlayComplete();
                break;
            case "short_back":
                sListener.onShortPlayDatialBack();
                break;
            case "short_click_info":
                sListener.onCLick();
                break;
        }
    }
}
