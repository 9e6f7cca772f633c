/*
 * Shows the splash layout through the host binding base, which does all of the setup.
 */
package com.pelmebex.shortplay.ui.fragment

import com.pelmebex.alib.ui.fragment.HostBindingFragment
import com.pelmebex.shortplay.databinding.MgLayoutSplashBinding

class SplashFragment : HostBindingFragment<MgLayoutSplashBinding>() {

    private val AD_ID: String = "YOUR_AD_ID"

    override fun onInit() {
        super.onInit()
    }
}
