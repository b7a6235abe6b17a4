/*
 * Holds one product name and origin and exposes them as the string parameters of a
 * firmwareUpdateAvailableEntered insight event, rebuilding the map on every read.
 */
package com.britetix.moments.analytics.insights.firmwareupdate

import com.britetix.moments.analytics.insights.InsightEvent

class FirmwareUpdateAvailableEnteredInsightEvent(
    private val productName: String,
    private val origin: Origin
) : InsightEvent {
    override var name: String = "firmwareUpdateAvailableEntered"

    override val eventParams: Map<String, String>
        get() = mapOf(
            PRODUCT_NAME_KEY to productName,
            ORIGIN_KEY to origin.key
        )

    /**
     * Each origin reports its lowercase key string, not the enum name; for example, SMART_SOUND is
     * sent as smartsound.
     */
    enum class Origin(val key: String) {
        CARD("card"),
        MENU("menu"),
        SMART_SOUND("smartsound"),
        CUSTOMER_SUPPORT("customersupport"),
        VOICE_ASSISTANT("voiceassistant"),
        POPUP("popup")
    }

    companion object {
        private const val PRODUCT_NAME_KEY = "productName"
        private const val ORIGIN_KEY = "origin"
    }
}
