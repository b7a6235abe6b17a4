/*
 * Describes a single moment switch from previousMomentId to momentId. It flattens the switch, the
 * device details and its origin into string analytics parameters under the name momentChanged.
 */
package com.britetix.moments.analytics.insights.moments

import com.britetix.moments.analytics.insights.InsightEvent

class MomentChangedInsightEvent(
    private val previousMomentId: String,
    private val momentId: String,
    private val productName: String,
    private val firmwareVersion: String,
    private val origin: Origin,
) : InsightEvent {
    override var name: String = "momentChanged"
    /**
     * Origin is reported through its key rather than the enum name, so SIDEBAR appears as
     * "selector".
     */
    override val eventParams: Map<String, String>
        get() = mapOf(
            PREVIOUS_MOMENT_ID_KEY to previousMomentId,
            MOMENT_ID_KEY to momentId,
            PRODUCT_NAME_KEY to productName,
            FIRMWARE_VERSION_KEY to firmwareVersion,
            ORIGIN_KEY to origin.key,
        )

    /**
     * Each constant supplies the string stored under the origin parameter.
     */
    enum class Origin(val key: String) {
        SIDEBAR("selector"),
        HEADSET("headset"),
        NOTIFICATION("notification"),
        SMART_SOUND("smartSound"),
    }

    companion object {
        private const val PREVIOUS_MOMENT_ID_KEY = "previousMomentId"
        private const val MOMENT_ID_KEY = "momentId"
        private const val PRODUCT_NAME_KEY = "productName"
        private const val FIRMWARE_VERSION_KEY = "firmwareVersion"
        private const val ORIGIN_KEY = "origin"
    }
}
