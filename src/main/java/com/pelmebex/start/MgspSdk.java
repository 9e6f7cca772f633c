package com.pelmebex.start;

import android.app.Application;
import android.text.TextUtils;

/**
 * 短剧 SDK 入口
 */
public class MgspSdk {
    private static final MgspSdk instance = new MgspSdk();
    private Application application;
    private LanmeLorFeedVideoAD config;

    public static MgspSdk get() {
        return instance;
    }

    /**
     * 保存配置与监听；缺少 appId 或抖音 appid 时初始化失败
     */
    public void init(Application application, LanmeLorFeedVideoAD config, MgShortInitSuccess callback) {
        if (application == null || config == null || TextUtils.isEmpty(config.getAppId()) || TextUtils.isEmpty(config.getDouYinAppid())) {
            callback.onFailed();
            return;
        }
        this.application = application;
        this.config = config;
        callback.onSuccess();
    }

    public LanmeLorFeedVideoAD getConfig() {
        return config;
    }
}
