// Stand-in for the DouYin content SDK's SeriesLightUIListener: the light player's loading and pause UI.
package com.bytedance.android.dy.sdk.api.series.listener;

public interface SeriesLightUIListener {
    void onLoadingShow();

    void onLoadingDismiss();

    void onPauseShow();

    void onPauseDismiss();
}
