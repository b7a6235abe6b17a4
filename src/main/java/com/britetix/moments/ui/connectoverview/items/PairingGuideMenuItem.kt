/*
 * A menu entry that takes its label from a nullable string resource, shows an arrow, and returns
 * an empty image path.
 */
package com.britetix.moments.ui.connectoverview.items

import androidx.annotation.StringRes

class PairingGuideMenuItem(@StringRes private val headsetNameRes: Int?) : MenuItem {

    override fun imageRes() = ""
    override fun textRes() = headsetNameRes
    override fun showArrow() = true
}
