/*
 * Embeds a series feed layout from DouYinSDK in this fragment and passes the fragment's lifecycle
 * calls and back presses on to it. onInit builds the layout from the two fragment params, the
 * series id and the start index. mLayout is lateinit, so every later callback depends on onInit
 * having run first. When the fragment is destroyed, it sends a "short_back" result before the
 * layout itself is destroyed.
 */
package com.pelmebex.shortplay.ui.fragment

import android.util.Log
import com.bytedance.android.dy.sdk.DouYinSDK
import com.bytedance.android.dy.sdk.api.series.ISeriesFeedLayout
import com.bytedance.android.dy.sdk.api.series.SeriesFeedLayoutConfig
import com.pelmebex.alib.appbase.Res
import com.pelmebex.alib.kotlin.setTopMargin
import com.pelmebex.alib.ui.fragment.HostBindingFragment
import com.pelmebex.shortplay.databinding.MgLayoutPlayDetailBinding
import com.pelmebex.start.server.LanmeLorShortDispatcher

class PlayDetailFragment : HostBindingFragment<MgLayoutPlayDetailBinding>() {

    private val TAG = "PlayDetailFragment"

    private lateinit var mLayout: ISeriesFeedLayout

    override fun onInit() {
        super.onInit()
        // Pushes the back button down by the status bar height so it sits below the status bar.
        mBinding.ivTitleBack.setTopMargin(Res.getStatusBarHeight())

        // Both params are force-unwrapped, so opening this fragment without P1 or P2 throws here.
        val config = SeriesFeedLayoutConfig.Builder()
            .setSeriesId(getParamP1<Number>()!!.toLong())
            .setCurrentIndex(getParamP2<Number>()!!.toInt())
            .build()
        mLayout = DouYinSDK.getInstance().createSeriesFeedLayout(mActivity, config)
        mBinding.layoutContent.addView(mLayout.view)
    }

    override fun onStart() {
        super.onStart()
        mLayout.onStart()
    }

    override fun onResume() {
        super.onResume()
        mLayout.onResume()
    }

    override fun onPause() {
        super.onPause()
        mLayout.onPause()
    }

    override fun onStop() {
        super.onStop()
        mLayout.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d(TAG, "onDestroy: ")
        // This is sent before the layout is torn down, so listeners hear "short_back" on every
        // destroy.
        LanmeLorShortDispatcher.dispatcherResult("short_back", null)
        mLayout.onDestroy()
    }

    override fun onBackPressed(): Boolean {
        Log.d(TAG, "onBackPressed: ")
        // Whether the back press is consumed depends only on what the feed layout returns.
        return mLayout.onBackPressed()
    }
}
