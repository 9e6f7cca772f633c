/*
 * Binds MgLayoutMineBinding through HostBindingFragment and adds nothing beyond the base onInit.
 */
package com.pelmebex.shortplay.ui.fragment

import com.pelmebex.alib.ui.fragment.HostBindingFragment
import com.pelmebex.shortplay.databinding.MgLayoutMineBinding

class MineFragment : HostBindingFragment<MgLayoutMineBinding>() {

    override fun onInit() {
        super.onInit()
    }

}
