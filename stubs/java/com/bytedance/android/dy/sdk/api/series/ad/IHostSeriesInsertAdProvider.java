// Stand-in for the DouYin content SDK's IHostSeriesInsertAdProvider: the host hands out its series ad objects.
package com.bytedance.android.dy.sdk.api.series.ad;

public interface IHostSeriesInsertAdProvider {
    IHostSeriesInsertAd getHostSeriesDrawAd();
}
