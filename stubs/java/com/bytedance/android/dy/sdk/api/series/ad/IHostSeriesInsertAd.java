// Stand-in for the DouYin content SDK's IHostSeriesInsertAd: one host ad shown between episodes (no member is called here).
package com.bytedance.android.dy.sdk.api.series.ad;

public interface IHostSeriesInsertAd {
}
