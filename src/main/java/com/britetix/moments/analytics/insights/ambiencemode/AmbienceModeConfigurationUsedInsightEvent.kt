/*
 * Holds one ambience mode configuration and exposes it as five string parameters of the
 * ambienceModeConfigUsed event.
 */
package com.britetix.moments.analytics.insights.ambiencemode

import com.britetix.moments.analytics.insights.InsightEvent

class AmbienceModeConfigurationUsedInsightEvent(
    private val productName: String,
    private val firmwareVersion: String,
    private val mode: String,
    private val ancLevel: Int,
    private val hearthroughLevel: Int
) : InsightEvent {
    override var name = "ambienceModeConfigUsed"

    /**
     * Rebuilt on every read; both levels become decimal text, so an ancLevel of 3 is sent as "3".
     */
    override val eventParams: Map<String, String>
        get() = mapOf(
            PRODUCT_NAME_KEY to productName,
            FIRMWARE_VERSION_KEY to firmwareVersion,
            MODE_KEY to mode,
            ANC_LEVEL_KEY to ancLevel.toString(),
            HEARTHROUGH_LEVEL_KEY to hearthroughLevel.toString()
        )

    companion object {
        private const val PRODUCT_NAME_KEY = "productName"
        private const val FIRMWARE_VERSION_KEY = "firmwareVersion"
        private const val MODE_KEY = "mode"
        private const val ANC_LEVEL_KEY = "ancLevel"
        private const val HEARTHROUGH_LEVEL_KEY = "hearthroughLevel"
    }
}
