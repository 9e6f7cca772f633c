// Stand-in for the DouYin content SDK's IFeedLayout: the short-video feed view and its lifecycle.
package com.bytedance.android.dy.sdk.api.feed;

import android.view.View;

public interface IFeedLayout {
    View getView();

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

    boolean onBackPressed();

    void deliverHiddenChanged(boolean hidden);
}
