/*
 * Hosts a short-video feed view from an external SDK inside this fragment's layout, and passes the
 * fragment's lifecycle, back presses and show/hide messages on to it. onInit sets up the back
 * arrow and builds the feed config with listeners that currently do nothing. It then waits to
 * create the feed until SDKHelper reports readiness. Until then mFeedLayout is null, and every
 * forwarding method skips it through a safe call.
 */
package com.pelmebex.shortplay.ui.fragment

import com.bytedance.android.dy.sdk.DouYinSDK
import com.bytedance.android.dy.sdk.api.feed.FeedLayoutConfig
import com.bytedance.android.dy.sdk.api.feed.FeedLayoutLoadListener
import com.bytedance.android.dy.sdk.api.feed.FeedLayoutPlayerListener
import com.bytedance.android.dy.sdk.api.feed.IFeedLayout
import com.pelmebex.alib.appbase.Res
import com.pelmebex.alib.kotlin.gone
import com.pelmebex.alib.kotlin.setTopMargin
import com.pelmebex.alib.kotlin.show
import com.pelmebex.alib.ui.fragment.HostBindingFragment
import com.pelmebex.shortplay.databinding.MgLayoutTab1Binding
import com.pelmebex.shortplay.utils.SDKHelper

class VideoFragment: HostBindingFragment<MgLayoutTab1Binding>()
{
    /**
     * Null until the SDK-ready callback in onInit runs, so lifecycle events that arrive earlier
     * are dropped rather than queued.
     */
    private var mFeedLayout: IFeedLayout? = null

    override fun onInit()
    {
        super.onInit()
        // Only an exact true hides the back arrow and skips starting the SDK here. False or null
        // pads the arrow below the status bar and starts the SDK.
        if(paramP1 == true)
        {
            mBinding.ivTitleBack.gone()
        }
        else
        {
            mBinding.ivTitleBack.also {
                it.setTopMargin(Res.getStatusBarHeight())
                it.show()
            }

            //初始化SDK
            DouYinSDK.getInstance().start()
        }

        // The builder is kept unbuilt here because build() is called inside the readiness callback
        // below.
        val feedBuilder = FeedLayoutConfig.Builder()
        feedBuilder.loadListener(object : FeedLayoutLoadListener {
                override fun onLoadSuccess() {
                    //feed成功

                }
                override fun onLoadError(code: Int, msg: String) {
                    //feed失败
                }

            })
            .playerListener(object : FeedLayoutPlayerListener {
                override fun onPlayerStart(videoId: String, extra: Map<String, Any>?) {

                }
                override fun onPlayerResume(videoId: String, extra: Map<String, Any>?) {

                }
                override fun onPlayerStop(videoId: String, extra: Map<String, Any>?) {

                }
                override fun onPlayerRestart(videoId: String, extra: Map<String, Any>?) {

                }
                override fun onPlayerComplete(videoId: String, extra: Map<String, Any>?) {

                }
                override fun onPlayerPause(videoId: String, extra: Map<String, Any>?) {

                }

            })
            .isTeenagerModel(false)
        // The feed is created and added to feedLayout only once SDKHelper reports the SDK ready,
        // which can be after this fragment's onStart and onResume have already passed.
        SDKHelper.onSVideoReady({
            mFeedLayout = DouYinSDK.getInstance()
                .createSVideoFeedLayout(activity, feedBuilder.build())
            mBinding.feedLayout.addView(mFeedLayout!!.view)
            // Resumed by hand because the fragment's own onResume may already have run before the
            // SDK became ready. A page kept below RESUMED (off screen) waits for its onResume.
            if (isResumed) mFeedLayout!!.onResume()
        })

    }

    /**
     * Each override calls super first and then forwards the same event to the feed, keeping the
     * feed in step with the fragment.
     */
    override fun onStart()
    {
        super.onStart()
        mFeedLayout?.onStart()
    }

    override fun onResume()
    {
        super.onResume()
        mFeedLayout?.onResume()
    }

    override fun onPause()
    {
        super.onPause()
        mFeedLayout?.onPause()
    }

    override fun onStop()
    {
        super.onStop()
        mFeedLayout?.onStop()
    }

    override fun onDestroy()
    {
        super.onDestroy()
        mFeedLayout?.onDestroy()
    }

    override fun onBackPressed(): Boolean
    {
        // The feed gets the first chance to consume back. A null feed or a false answer falls
        // through to the base handling.
        if (mFeedLayout?.onBackPressed() == true) {
            return true
        }
        return super.onBackPressed()
    }

    /**
     * Turns the host's string messages into the feed's hidden flag: "show" sends false and "hide"
     * sends true. Any other text, or a feed not yet created, does nothing.
     */
    override fun onMessage(message: String)
    {
        if(message == "show")
            mFeedLayout?.deliverHiddenChanged(false)
        else if(message == "hide")
            mFeedLayout?.deliverHiddenChanged(true)
    }
}
