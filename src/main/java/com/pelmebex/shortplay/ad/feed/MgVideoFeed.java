/*
 * Supplies the feed SDK with draw-ad objects through getHostFeedDrawAd, which builds a new
 * anonymous IHostFeedInsertAd each time it is called, so the returned objects share no state. The
 * SDK then drives that object through its lifecycle callbacks: view creation, listener, selection
 * and bind/unbind. Of these, only onBind has a visible effect, a debug log line.
 */
package com.pelmebex.shortplay.ad.feed;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.bytedance.android.dy.sdk.api.feed.ad.IHostFeedInsertAd;
import com.bytedance.android.dy.sdk.api.feed.ad.IHostFeedInsertAdProvider;
import com.pelmebex.start.LanmeLorFeedVideoAD;

import org.json.JSONObject;

/**
 * Hands the feed SDK its insert-ad objects. It keeps the LanmeLorFeedVideoAD given at construction.
 */
public class MgVideoFeed implements IHostFeedInsertAdProvider {

    private static final String TAG = "MgVideoFeed";
    private LanmeLorFeedVideoAD lanmeLorFeedVideoAD;

    public MgVideoFeed(LanmeLorFeedVideoAD lanmeLorFeedVideoAD) {
        this.lanmeLorFeedVideoAD=lanmeLorFeedVideoAD;
    }

    @Override
    public IHostFeedInsertAd getHostFeedDrawAd() {
        // A fresh instance is made on every call, so a caller that needs one object across several
        // callbacks must keep the one it got.
        return new IHostFeedInsertAd() {
            @Override
            public View createView(Context context) {
                return null;
            }

            @Override
            public void setAdEventListener(AdListener listener) {

            }

            @Override
            public void onSelected() {

            }

            @Override
            public void onUnSelected() {

            }

            @Override
            public void onBind(View videoAdContainer, JSONObject jsonObject) {
                Log.d(TAG, "onBind: ");
            }

            @Override
            public void onUnBind(View view) {

            }
        };
    }
}
