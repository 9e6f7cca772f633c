/*
 * Embeds the SDK's series home layout in this fragment's content container and forwards the
 * fragment's lifecycle callbacks to it. onInit first sets header visibility from the bundle and
 * then builds the layout. The layout is created with its title hidden, its view is added, and one
 * child is removed from the SDK's own view tree. mFeedLayout is the shared state. If creation
 * returns null or throws before assignment, the lifecycle forwarding calls are skipped through
 * safe calls.
 */
package com.pelmebex.shortplay.ui.fragment

import android.graphics.Color
import android.util.Log
import android.view.ViewGroup
import androidx.core.view.forEach
import androidx.core.view.get
import com.bytedance.android.dy.sdk.DouYinSDK
import com.bytedance.android.dy.sdk.api.series.ISeriesHomeLayout
import com.bytedance.android.dy.sdk.api.series.SeriesHomeLayoutConfig
import com.pelmebex.alib.alib.Logger
import com.pelmebex.alib.kotlin.click
import com.pelmebex.alib.kotlin.gone
import com.pelmebex.alib.kotlin.show
import com.pelmebex.alib.ui.fragment.HostBindingFragment
import com.pelmebex.shortplay.databinding.MgLayoutTab3Binding

class FoundFragment : HostBindingFragment<MgLayoutTab3Binding>() {

    /**
     * Visibility rules: param_p1 true shows back, title and title bar. False hides all three. No
     * bundle hides back and title but keeps the title bar. The search icon is hidden in every
     * case.
     */
    private val TAG = "FoundFragment"

    //追剧
    private var mFeedLayout: ISeriesHomeLayout? = null

    override fun onInit() {
        super.onInit()

        if (mBundle != null) {
            if (mBundle?.getBoolean("param_p1") == true) {
                mBinding.ivBack.show()
                mBinding.tvTitle.show()
                mBinding.layoutTitle.show()

                mBinding.ivFountSearch.gone()
            } else {
                mBinding.ivBack.gone()
                mBinding.tvTitle.gone()
                mBinding.layoutTitle.gone()

                mBinding.ivFountSearch.gone()
            }
        } else {
            mBinding.ivBack.gone()
            mBinding.tvTitle.gone()
            mBinding.layoutTitle.show()

            mBinding.ivFountSearch.gone()
        }


        initLayout()

        mBinding.ivFountSearch.click {

        }
    }

    /**
     * This depends on the SDK's internal view structure. The root and its first child must both be
     * ViewGroups, and that child must have at least four children. Otherwise a cast or index
     * exception is caught and logged, and the layout may already be attached with only part of the
     * trimming done.
     */
    private fun initLayout() {
        try {
            // 创建配置
            val config: SeriesHomeLayoutConfig =
                SeriesHomeLayoutConfig.Builder() // 隐藏标题栏
                    .setHideTitle(true) // 构造
                    .build()
            // 创建剧场承载View
            mFeedLayout = DouYinSDK.getInstance().createSeriesHomeLayout(mActivity, config)
            // 添加到视图树中
            if (mFeedLayout?.view != null) {
                mBinding.layoutContent.addView(mFeedLayout?.view)


                //去掉抖音的tabs标签========================================================
                val douyinvideoView = mFeedLayout!!.view as ViewGroup
                val douyinvideoViewChild0 = douyinvideoView[0] as ViewGroup

                douyinvideoViewChild0[0].setBackgroundColor(Color.WHITE)
                douyinvideoViewChild0.forEach {
                    // Each child's class name is logged before the removal, which shows what index
                    // 3 holds in the current SDK build.
                    Logger.i("child: ${it.javaClass.name}")
                }
                douyinvideoViewChild0.removeViewAt(3)
                //去掉抖音的tabs标签========================================================

            } else {
                Log.d(TAG, "initLayout: douyinvideoView is null")
            }
        } catch (e: Exception) {
            Log.e(TAG, "initLayout: ", e)
        }
    }

    /**
     * The SDK layout is driven through the same start, resume, pause, stop and destroy sequence as
     * the fragment, always after the superclass call.
     */
    override fun onStart() {
        super.onStart()
        mFeedLayout?.onStart()
    }

    override fun onResume() {
        super.onResume()
        mFeedLayout?.onResume()
    }

    override fun onPause() {
        super.onPause()
        mFeedLayout?.onPause()
    }

    override fun onStop() {
        super.onStop()
        mFeedLayout?.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        mFeedLayout?.onDestroy()
    }


}
