/*
 * Holds one smart sound state change and exposes it as a string map for analytics, logged under
 * one name for both directions.
 */
package com.britetix.moments.analytics.insights.smartsound

import com.britetix.moments.analytics.insights.InsightEvent

class SmartSoundActivatedInsightEvent(
    private val productName: String,
    private val firmwareVersion: String,
    private val origin: Origin,
    private val stateChangedTo: StateChangedTo
) : InsightEvent {
    override var name = "smartSoundActivated"

    /**
     * Built afresh on each read; enums are sent as their key strings, so ACTIVE becomes "active"
     * and HEADSET_CONNECTION becomes "headsetConnection".
     */
    override val eventParams: Map<String, String>
        get() {
            return mapOf(
                PRODUCT_NAME_KEY to productName,
                FIRMWARE_VERSION_KEY to firmwareVersion,
                ORIGIN_KEY to origin.key,
                STATE_CHANGED_TO_KEY to stateChangedTo.key
            )
        }

    @Suppress("EnumNaming")
    enum class StateChangedTo(val key: String) {
        ACTIVE("active"),
        INACTIVE("inactive")
    }

    companion object {
        const val PRODUCT_NAME_KEY = "productName"
        const val FIRMWARE_VERSION_KEY = "firmwareVersion"
        const val ORIGIN_KEY = "origin"
        const val STATE_CHANGED_TO_KEY = "stateChangedTo"
    }
}
