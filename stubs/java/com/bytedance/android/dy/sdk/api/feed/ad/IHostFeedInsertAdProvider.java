// Stand-in for the DouYin content SDK's IHostFeedInsertAdProvider: the host hands out its feed ad objects.
package com.bytedance.android.dy.sdk.api.feed.ad;

public interface IHostFeedInsertAdProvider {
    IHostFeedInsertAd getHostFeedDrawAd();
}
