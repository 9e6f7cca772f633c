/*
 * Tells the feed SDK whether draw ads are enabled, by asking the LanmeLorFeedVideoAD passed at
 * construction.
 */
package com.pelmebex.shortplay.ad.feed;

import com.bytedance.android.dy.sdk.api.feed.ad.FeedDrawAdConfig;
import com.pelmebex.start.LanmeLorFeedVideoAD;

public class MgVideoFeedConfig implements FeedDrawAdConfig {
    LanmeLorFeedVideoAD lanmeLorFeedVideoAD;
    public MgVideoFeedConfig(LanmeLorFeedVideoAD lanmeLorFeedVideoAD) {
        this.lanmeLorFeedVideoAD=lanmeLorFeedVideoAD;
    }

    @Override
    public boolean getEnable() {
        // The value is read on every call rather than cached, so later changes in the wrapped
        // object take effect at once; a null constructor argument throws NullPointerException
        // here.
        return lanmeLorFeedVideoAD.isDuanjuToVideoFeed();

    }
}
