package com.pelmebex.shortplay.ad

import com.bytedance.android.dy.sdk.api.series.ad.IHostSeriesInsertAd

/**
 * 剧集间插的宿主广告; 不插 (SeriesDrawAdConfigImpl.getEnable 为 false)
 */
class HostSeriesInsertAdImpl : IHostSeriesInsertAd
