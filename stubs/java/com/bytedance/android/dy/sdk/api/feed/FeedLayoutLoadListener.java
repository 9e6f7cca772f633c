// Stand-in for the DouYin content SDK's FeedLayoutLoadListener: whether the feed's videos came.
package com.bytedance.android.dy.sdk.api.feed;

public interface FeedLayoutLoadListener {
    void onLoadSuccess();

    void onLoadError(int code, String msg);
}
