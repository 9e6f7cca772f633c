package com.pelmebex.shortplay.ui.fragment

import com.pelmebex.shortplay.ui.fragment.base.OnePageFragment

/**
 * 首页第 3 个 tab "积分墙": 任务列表 TaskFragment
 */
class IntegralWallFragment : OnePageFragment(TaskFragment::class.java)
