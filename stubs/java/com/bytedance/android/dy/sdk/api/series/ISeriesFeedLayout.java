// Stand-in for the DouYin content SDK's ISeriesFeedLayout: the player of one series, episode after episode.
package com.bytedance.android.dy.sdk.api.series;

import android.view.View;

public interface ISeriesFeedLayout {
    View getView();

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

    boolean onBackPressed();
}
