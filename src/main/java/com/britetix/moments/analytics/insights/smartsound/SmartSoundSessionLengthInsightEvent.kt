/*
 * Carries one smart sound session length as string parameters for analytics, with the duration
 * already turned into a seconds string by the caller.
 */
package com.britetix.moments.analytics.insights.smartsound

import com.britetix.moments.analytics.insights.InsightEvent

class SmartSoundSessionLengthInsightEvent(
    private val productName: String,
    private val firmwareVersion: String,
    private val origin: Origin,
    private val timeInSeconds: String
) : InsightEvent {
    override var name = "smartSoundSessionLength"

    /**
     * Origin is sent as its key string, while the other values pass through unchanged.
     */
    override val eventParams: Map<String, String>
        get() {
            return mapOf(
                PRODUCT_NAME_KEY to productName,
                FIRMWARE_VERSION_KEY to firmwareVersion,
                ORIGIN_KEY to origin.key,
                TIME_IN_SECONDS_KEY to timeInSeconds
            )
        }

    companion object {
        const val PRODUCT_NAME_KEY = "productName"
        const val FIRMWARE_VERSION_KEY = "firmwareVersion"
        const val ORIGIN_KEY = "origin"
        const val TIME_IN_SECONDS_KEY = "timeInSeconds"
    }
}
