/*
 * Gives the SDK a new HostSeriesInsertAdImpl instance on every request for a series draw ad.
 */
package com.pelmebex.shortplay.ad

import com.bytedance.android.dy.sdk.api.series.ad.IHostSeriesInsertAd
import com.bytedance.android.dy.sdk.api.series.ad.IHostSeriesInsertAdProvider

class HostSeriesInsertAdProviderImpl : IHostSeriesInsertAdProvider {

    override fun getHostSeriesDrawAd(): IHostSeriesInsertAd {
        return HostSeriesInsertAdImpl()
    }
}
