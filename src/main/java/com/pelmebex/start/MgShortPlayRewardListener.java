package com.pelmebex.start;

import java.util.Map;

/**
 * 短剧激励广告监听：解锁剧集时 SDK 调 openAdView，应用通过 ShowRewardListener 展示广告
 */
public interface MgShortPlayRewardListener {
    void openAdView(ShowRewardListener showRewardListener);

    void onAdLoad();

    void onAdShow();

    void onAdError(String msg);

    void onAdVideoStart();

    void onAdVideoComplete(Map<String, Object> map);

    void onAdVideoClick();
}
