/*
 * Builds the main top screen: a title bar with a search button, and a two-page ViewPager2 holding
 * a VideoFragment and a PlayletFragment, linked to a TabLayout through TabLayoutMediator. A
 * page-change callback is registered at the end of onInit and removed in onDestroyView. On each
 * page change it recolors the title icons and tab text, sends "show" to the child fragment whose
 * class matches the selected page, and sends "hide" to every other child. On page 0, back presses
 * go to the VideoFragment first.
 */
package com.pelmebex.shortplay.ui.fragment

import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.pelmebex.alib.alib.Logger
import com.pelmebex.alib.appbase.Res
import com.pelmebex.alib.kotlin.click
import com.pelmebex.alib.kotlin.getColor
import com.pelmebex.alib.kotlin.gone
import com.pelmebex.alib.kotlin.setFragments
import com.pelmebex.alib.kotlin.setTopMargin
import com.pelmebex.alib.ui.fragment.HostBindingFragment
import com.pelmebex.shortplay.R
import com.pelmebex.shortplay.databinding.MgLayoutMainTopBinding
import kotlin.reflect.KClass

class MainTopFragment: HostBindingFragment<MgLayoutMainTopBinding>() {

    override fun onInit() {
        super.onInit()

        mBinding.ivSearch.click { startPage(SearchMainFragment::class.java) }
        mBinding.ivTitleBack.gone()
        mBinding.layoutTitle.setTopMargin(Res.getStatusBarHeight())

        mBinding.layoutTab.setOnLongClickListener{ false }

        val list = ArrayList<Fragment>()
        val bundle = Bundle()
        // The same Bundle object becomes the arguments of both pages.
        bundle.putBoolean("param_p1", true)
        list.add(
            VideoFragment().apply { arguments = bundle }
        )
        list.add(
            PlayletFragment().apply { arguments = bundle }
        )
        // With two pages this is 1, so the page not on screen stays created. ViewPager2 accepts
        // only positive limits or its default constant, so the list needs at least two pages.
        mBinding.viewpager.offscreenPageLimit = list.size-1
        mBinding.viewpager.setFragments(this, list)
        // 设置默认选中：
        mBinding.viewpager.setCurrentItem(1, true)
        // 实例化TabLayoutMediator：
        TabLayoutMediator(mBinding.layoutTab, mBinding.viewpager) { tab: TabLayout.Tab, position: Int ->
            val tabTitleStringArray = listOf(
                "视频","短剧"
            )
            // The titles list must have one entry per page, or this index goes out of bounds.
            tab.text = tabTitleStringArray[position]

            // 禁用顶部Tab栏长按显示文字
            tab.view.setOnLongClickListener { true }
            // tooltipText exists only from API 26, hence the version check; setting it to an empty
            // string clears it.
            if (android.os.Build.VERSION.SDK_INT >= 26) tab.view.tooltipText = ""
        }.attach()

        // 禁用顶部Tab栏长按显示文字
        (0 until mBinding.layoutTab.tabCount).forEach {
            // This runs after attach(), which has already created one tab per page. getTabAt
            // returns null for a bad index, hence the safe calls.
            val tab = mBinding.layoutTab.getTabAt(it)
            tab?.view?.isLongClickable = false
            if (android.os.Build.VERSION.SDK_INT >= 26) tab?.view?.tooltipText = ""
        }

        mBinding.viewpager.registerOnPageChangeCallback(mPageChangeCallback)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The callback is a single field, so the object registered in onInit is the same object
        // removed here.
        mBinding.viewpager.unregisterOnPageChangeCallback(mPageChangeCallback)
    }

    /**
     * Kept as a property so that registration and unregistration refer to one instance. mBinding
     * is read only when a page is selected.
     */
    private val mPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            if (position == 2 || position == 3) {
                Logger.i("pos: $position, setBlack")
                mBinding.ivTitleBack.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN)
                mBinding.ivSearch.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN)
                // setTabTextColors takes the normal color first and the selected color second.
                mBinding.layoutTab.setTabTextColors(Color.BLACK, getColor(R.color.mg_color_primary))
            } else {
                Logger.i("pos: $position, setWhite")
                mBinding.ivTitleBack.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)
                mBinding.ivSearch.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)
                mBinding.layoutTab.setTabTextColors(0xccffffff.toInt(), getColor(R.color.mg_color_primary))
            }

            // The class order must match the page order given to setFragments, because position
            // indexes this list.
            val fragmentList = mutableListOf<KClass<out Fragment>>(
                VideoFragment::class,PlayletFragment::class
            )
            // Children are matched by exact class. The cast throws for any child fragment that is
            // not a HostBindingFragment.
            childFragmentManager.fragments
                .filter { it::class == fragmentList[position] }
                .forEach { (it as HostBindingFragment<*>).onMessage("show") }
            childFragmentManager.fragments
                .filter { it::class != fragmentList[position] }
                .forEach { (it as HostBindingFragment<*>).onMessage("hide") }
        }
    }

    override fun onBackPressed(): Boolean {
        // On page 0 this returns the VideoFragment's own result when one is attached. Otherwise it
        // falls back to the default handling.
        if (mBinding.viewpager.currentItem == 0) return childFragmentManager.fragments.firstOrNull { it is VideoFragment }?.let {
            (it as VideoFragment).onBackPressed()
        } ?: super.onBackPressed()
        return super.onBackPressed()
    }
}
