package com.pelmebex.shortplay.ui.fragment

import com.pelmebex.shortplay.ui.fragment.base.OnePageFragment

/**
 * 首页第 2 个 tab "发现": 抖音剧场页 FoundFragment
 */
class FoundInfoFragment : OnePageFragment(FoundFragment::class.java)
