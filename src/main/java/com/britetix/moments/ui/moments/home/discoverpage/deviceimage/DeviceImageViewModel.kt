/*
 * Adapts a DeviceImage into a discover-page item with a fixed id, no wiggle and the device-image
 * priority. It exposes the drawable for binding and logs an analytics event when clicked.
 */
package com.britetix.moments.ui.moments.home.discoverpage.deviceimage

import android.graphics.drawable.Drawable
import android.view.View
import com.britetix.moments.analytics.Analytics
import com.britetix.moments.ui.moments.home.discoverpage.DiscoverItemViewModel
import com.britetix.moments.ui.moments.home.discoverpage.DiscoverPageItem

class DeviceImageViewModel(val deviceImage: DeviceImage) : DiscoverItemViewModel() {

    /**
     * The id is the class's simple name, so every instance shares one id.
     */
    override val itemId: String = DeviceImageViewModel::class.java.simpleName
    override val shouldWiggle: Boolean = false
    override val priority = DiscoverPageItem.CardPriority.DEVICE_IMAGE.priority

    val image: Drawable = deviceImage.image

    /**
     * The view argument is unused; it is there to match a click handler that takes a View.
     */
    @Suppress("UNUSED_PARAMETER")
    fun onClick(view: View?) {
        Analytics.logQuickStartImageClicked()
    }
}
