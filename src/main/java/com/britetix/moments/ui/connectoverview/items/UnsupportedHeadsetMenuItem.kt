/*
 * Adapts an UnsupportedHeadset into a menu entry: its image becomes a drawable path, its device
 * name becomes the label, and the arrow is always shown.
 */
package com.britetix.moments.ui.connectoverview.items

import com.britetix.moments.ui.util.getDrawablePath
import com.britetix.moments.unsupporteddevices.UnsupportedHeadset

class UnsupportedHeadsetMenuItem(private val unsupportedHeadset: UnsupportedHeadset) :
    MenuItem {
    override fun imageRes() = getDrawablePath(unsupportedHeadset.image)
    override fun textRes() = unsupportedHeadset.deviceName
    override fun showArrow() = true
}
