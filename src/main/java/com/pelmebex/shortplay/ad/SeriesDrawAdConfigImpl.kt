/*
 * Reports fixed series draw ad settings to the SDK: disabled, intervals of 2 for ad-encouraged and
 * charged series, and 1 for free series.
 */
package com.pelmebex.shortplay.ad

import com.bytedance.android.dy.sdk.api.series.ad.SeriesDrawAdConfig

class SeriesDrawAdConfigImpl : SeriesDrawAdConfig {

    override fun getAdEncourageSeriesInterval(): Int {
        return 2
    }

    override fun getChargeSeriesInterval(): Int {
        return 2
    }

    override fun getEnable(): Boolean {
        return false
    }

    override fun getFreeSeriesInterval(): Int {
        return 1
    }
}
