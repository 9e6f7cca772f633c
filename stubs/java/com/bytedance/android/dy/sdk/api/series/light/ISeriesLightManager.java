// Stand-in for the DouYin content SDK's ISeriesLightManager: the light series player's playback and lifecycle.
package com.bytedance.android.dy.sdk.api.series.light;

public interface ISeriesLightManager {
    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

    void deliverHiddenChanged(boolean hidden);

    /**
     * 跳到本集的 progress% (0..100)
     */
    void seekTo(int progress);
}
