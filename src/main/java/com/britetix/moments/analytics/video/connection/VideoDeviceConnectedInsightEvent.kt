/*
 * Holds the data of one connected-device insight and exposes it as string parameters under fixed
 * keys, with the insight named videoDeviceConnected.
 */
package com.britetix.moments.analytics.video.connection

import com.britetix.moments.analytics.insights.InsightEvent

class VideoDeviceConnectedInsightEvent(
    private val productName: String,
    private val hasCustomName: Boolean,
    private val nearbyDevices: Int
) : InsightEvent {
    override var name: String = "videoDeviceConnected"

    /**
     * The map is rebuilt on every read, and the boolean and int become text, so true and 3 give
     * "true" and "3".
     */
    override val eventParams: Map<String, String> get() {
        return mapOf(
            PRODUCT_NAME_KEY to productName,
            HAS_CUSTOM_NAME_KEY to hasCustomName.toString(),
            NEARBY_DEVICES_KEY to nearbyDevices.toString()
        )
    }

    companion object {
        private const val PRODUCT_NAME_KEY = "productName"
        private const val HAS_CUSTOM_NAME_KEY = "hasCustomName"
        private const val NEARBY_DEVICES_KEY = "nearbyDevices"
    }
}
