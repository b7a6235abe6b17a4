/*
 * Carries the product name and firmware version of an FAQ press and exposes them as string
 * parameters under fixed keys.
 */
package com.britetix.moments.analytics.video.faq

import com.britetix.moments.analytics.insights.InsightEvent

class VideoDeviceFAQPressedInsightEvent(val productName: String, val firmwareVersion: String) :
    InsightEvent {
    override var name: String = "videoDeviceFAQPressed"

    /**
     * A new map is built on every read of this getter.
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
