/*
 * Receives discover page content through paired add and remove calls for cards and device images.
 */
package com.britetix.moments.ui.moments.home.discoverpage

import com.britetix.moments.ui.moments.home.discoverpage.deviceimage.DeviceImage

interface DiscoverItemSubscriber {
    fun addDiscoverCard(discoverCard: DiscoverCard)
    fun removeDiscoverCard(discoverCard: DiscoverCard)

    fun addDeviceImage(deviceImage: DeviceImage)
    fun removeDeviceImage(deviceImage: DeviceImage)
}
