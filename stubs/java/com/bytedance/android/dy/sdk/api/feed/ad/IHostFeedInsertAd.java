// Stand-in for the DouYin content SDK's IHostFeedInsertAd: one host ad shown between feed videos.
package com.bytedance.android.dy.sdk.api.feed.ad;

import android.content.Context;
import android.view.View;

import org.json.JSONObject;

public interface IHostFeedInsertAd {
    View createView(Context context);

    void setAdEventListener(AdListener listener);

    void onSelected();

    void onUnSelected();

    void onBind(View videoAdContainer, JSONObject jsonObject);

    void onUnBind(View view);

    interface AdListener {
    }
}
