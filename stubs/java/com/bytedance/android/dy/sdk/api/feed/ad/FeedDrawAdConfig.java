// Stand-in for the DouYin content SDK's FeedDrawAdConfig: whether the feed inserts the host's ads.
package com.bytedance.android.dy.sdk.api.feed.ad;

public interface FeedDrawAdConfig {
    boolean getEnable();
}
