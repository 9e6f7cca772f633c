// Stand-in for the DouYin content SDK's ISeriesHomeLayout: the series home ("theatre") view and its lifecycle.
package com.bytedance.android.dy.sdk.api.series;

import android.view.View;

public interface ISeriesHomeLayout {
    View getView();

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();
}
