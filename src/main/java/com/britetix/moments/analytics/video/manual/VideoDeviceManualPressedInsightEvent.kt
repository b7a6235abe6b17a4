/*
 * Carries the product name and firmware version for a manual press, reported under the name
 * videoDeviceUserManualPressed.
 */
package com.britetix.moments.analytics.video.manual

import com.britetix.moments.analytics.insights.InsightEvent

class VideoDeviceManualPressedInsightEvent(
    val productName: String,
    val firmwareVersion: String
) : InsightEvent {
    override var name: String = "videoDeviceUserManualPressed"

    /**
     * These keys match the FAQ insight's, so only the event name tells the two apart.
     */
    override val eventParams: Map<String, String> get() = mapOf(
        PRODUCT_NAME_KEY to productName,
        FIRMWARE_VERSION_KEY to firmwareVersion
    )

    companion object {
        private const val PRODUCT_NAME_KEY = "productName"
        private const val FIRMWARE_VERSION_KEY = "firmwareVersion"
    }
}
