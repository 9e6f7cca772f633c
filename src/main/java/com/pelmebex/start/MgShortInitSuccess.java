package com.pelmebex.start;

/**
 * 短剧 SDK 初始化结果
 */
public interface MgShortInitSuccess {
    void onSuccess();

    void onFailed();
}
