// Stand-in for the DouYin content SDK's SeriesDrawAdConfig: whether and how often series play inserts ads.
package com.bytedance.android.dy.sdk.api.series.ad;

public interface SeriesDrawAdConfig {
    int getAdEncourageSeriesInterval();

    int getChargeSeriesInterval();

    boolean getEnable();

    int getFreeSeriesInterval();
}
