/*
 * Adapts a pairing guide to a menu item, taking its name and icon straight from the guide.
 */
package com.britetix.moments.ui.moments.connections.overview.items

import com.britetix.moments.ui.moments.connectguide.PairingGuide

class PairingGuideMenuItem(private val pairingGuide: PairingGuide) : MenuItem {

    /**
     * Only Supported guides show an arrow; coming-soon rows show none.
     */
    override fun showArrow() = when (pairingGuide) {
        is PairingGuide.ComingSoon -> false
        is PairingGuide.Supported -> true
    }

    override fun textRes(): Int {
        return pairingGuide.headsetNameRes
    }

    override fun imageRes(): Int {
        return pairingGuide.guideIconRes
    }
}
