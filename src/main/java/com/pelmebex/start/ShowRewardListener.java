package com.pelmebex.start;

import java.util.Map;

/**
 * SDK 交给应用：应用用它展示激励广告
 */
public interface ShowRewardListener {
    void ShowAdView(String adId, Map<String, Object> extra);
}
