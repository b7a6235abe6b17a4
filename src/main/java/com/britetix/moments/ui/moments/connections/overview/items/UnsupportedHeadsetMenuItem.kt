/*
 * Adapts an unsupported headset to a menu item, using its deviceName and image as the text and
 * icon ids; its arrow is always shown.
 */
package com.britetix.moments.ui.moments.connections.overview.items

import com.britetix.moments.ui.moments.unsupporteddevices.UnsupportedHeadset

class UnsupportedHeadsetMenuItem(private val unsupportedHeadset: UnsupportedHeadset) : MenuItem {

    override fun textRes(): Int {
        return unsupportedHeadset.deviceName
    }

    override fun imageRes(): Int {
        return unsupportedHeadset.image
    }

    override fun showArrow() = true
}
