/*
 * Shows a tab bar over a ViewPager2 of OneMetaFragment pages, built only after a request succeeds.
 * onInit hands loadData to the view flipper as its load callback and starts the first load. The
 * response then picks either the content view or the error view. When getParamP1() is true, the
 * back button and title are hidden and the root is padded by the status bar height.
 */
package com.pelmebex.shortplay.ui.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.pelmebex.alib.appbase.Res
import com.pelmebex.alib.kotlin.gone
import com.pelmebex.alib.kotlin.setFragments
import com.pelmebex.alib.kotlin.setPaddingTop
import com.pelmebex.alib.ui.fragment.HostBindingFragment
import com.pelmebex.shortplay.api.Api
import com.pelmebex.shortplay.databinding.MgLayoutMetaBinding

class MetaFragment : HostBindingFragment<MgLayoutMetaBinding>() {

    override fun onInit() {
        super.onInit()

        if (getParamP1() == true) {
            mBinding.ivBack.gone()
            mBinding.tvTitle.gone()
            mBinding.root.setPaddingTop(Res.getStatusBarHeight())
        }

        mBinding.viewflipper.setMLoadCallback(::loadData)
        mBinding.viewflipper.loadData()
    }

    /**
     * The top argument is not read. Success depends only on data being non-null; its contents are
     * not used, because each page fetches its own list.
     */
    fun loadData(top: Boolean) {
        Api.get("https://api.host.example/api/wall/dylist?appId=YOUR_APP_ID") { data, response ->
            if (data != null) {
                mBinding.viewflipper.showContent()
                // Every successful load calls updateUI, which builds a new set of pages and a new
                // mediator.
                updateUI()
            } else {
                mBinding.viewflipper.showError()
            }
        }
    }

    private fun updateUI() {
        val titles = listOf(
            "a1",
            "a2",
            "a3",
            "a4",
            "a5",
            "a6",
            "a7",
            "a8",
            "a9",
            "a10"
        )
        // With ten titles the limit is 10, so every page stays created once it has been reached.
        mBinding.viewpager.offscreenPageLimit = titles.size
        val pages = ArrayList<Fragment>()
        (1 .. titles.size).forEach {
            val bundle = Bundle()
            // Each page gets its own Bundle, so no two pages share an arguments object.
            bundle.putString("param_p1", "")
            pages.add(
                OneMetaFragment().apply{ arguments = bundle }
            )
        }
        mBinding.viewpager.setFragments(this, pages)
        // The tab titles and the pages are both sized titles.size, so positions line up.
        TabLayoutMediator(mBinding.layoutTab, mBinding.viewpager) { tab: TabLayout.Tab, position: Int ->
            tab.text = titles[position]
            // 禁用顶部Tab栏长按显示文字
            tab.view.setOnLongClickListener { true }
            // tooltipText is available only from API 26, hence the version guard.
            if (android.os.Build.VERSION.SDK_INT >= 26) tab.view.tooltipText = ""
        }.attach()
    }
}
