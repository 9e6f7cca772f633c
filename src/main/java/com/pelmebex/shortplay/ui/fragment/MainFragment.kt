/*
 * Hosts four tab pages in a content container that a radio-style tab bar switches between. onInit
 * creates the pages starting at an index read from parameters, defaulting to 0. It then attaches a
 * click handler that restyles the status bar and switches pages, and finally selects the starting
 * tab. The current tab is saved under the same key the starting index is read from.
 */
package com.pelmebex.shortplay.ui.fragment

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import com.pelmebex.alib.ui.fragment.HostBindingFragment
import com.pelmebex.shortplay.databinding.MgLayoutMainBinding
import com.pelmebex.shortplay.ui.fragment.base.CenterFragment
import com.pelmebex.shortplay.ui.widget.RadioLayout

class MainFragment : HostBindingFragment<MgLayoutMainBinding>() {

    private val TAG = "MainFragment"

    companion object {
        private const val PARAM_INDEX = "index"
    }

    override fun onInit() {
        super.onInit()

        val fragments: Array<Class<*>> = arrayOf(
            MainTopFragment::class.java,
            FoundInfoFragment::class.java,
            IntegralWallFragment::class.java,
            CenterFragment::class.java
        )

        // Falls back to 0, the first page, when no index was passed. The cast assumes any stored
        // value is an Int.
        val index = getParam(PARAM_INDEX, 0) as Int
        mBinding.layoutContent.create(childFragmentManager, fragments, null, index)
        mBinding.layoutTab.setOnItemClickListener(object : RadioLayout.OnItemClickListener {

            // Every branch makes the status bar fully transparent (alpha 00) and lays content out
            // behind it. Position 0 keeps the default status bar icons. Positions 1 and 3 and the
            // else case, which covers 2, add LIGHT_STATUS_BAR for dark icons on a light page.
            override fun onItemClick(position: Int, clicked: Boolean): Boolean {
                when (position) {
                    0 -> {
                        val window = requireActivity().window
                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                        window.statusBarColor = Color.parseColor("#00FFFFFF")
                        // Assigning systemUiVisibility replaces any flags set before, so each
                        // branch sets its complete flag set.
                        if (Build.VERSION.SDK_INT >= 23) {
                            window.decorView.systemUiVisibility =
                                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        }
                    }

                    1, 3 -> {
                        val window = requireActivity().window
                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                        window.statusBarColor = Color.parseColor("#00FFFFFF")
                        // 设置状态栏图标和字体颜色为黑色
                        if (Build.VERSION.SDK_INT >= 23) {
                            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                        }
                    }

                    else -> {
                        val window = requireActivity().window
                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                        window.statusBarColor = Color.parseColor("#00FFFFFF")
                        // 设置状态栏图标和字体颜色为黑色
                        if (Build.VERSION.SDK_INT >= 23) {
                            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                        }
                    }
                }

                Log.d(TAG, "onItemClick: $position")


                // The page only changes when the clicked position differs from the tab bar's
                // current one, so repeated clicks on the active tab do not reset the content.
                if (mBinding.layoutTab.current != position) {
                    mBinding.layoutContent.setCurrentItem(position)

                }

                return false
            }

        })
        // This keeps the tab bar's selection matched to the page that create opened at the same
        // index.
        mBinding.layoutTab.setCurrentItem(index)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The key is shared with the starting-index parameter, so the saved value uses the same
        // index range 0 to 3.
        outState.putInt(PARAM_INDEX, mBinding.layoutTab.current)
    }

}
