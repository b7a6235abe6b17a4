/*
 * Holds the product name, firmware version and origin string for a non-activation. These are
 * reported under the fixed name ffANCNotActivated as a three-entry string map.
 */
package com.britetix.moments.analytics.insights.ffanc

import com.britetix.moments.analytics.insights.InsightEvent

class FFANCNotActivatedInsightEvent(
    private val productName: String,
    private val firmwareVersion: String,
    private val origin: String,
) : InsightEvent {

    companion object {
        private const val PRODUCT_NAME_KEY = "productName"
        private const val FIRMWARE_VERSION_KEY = "firmwareVersion"
        private const val ORIGIN_KEY = "origin"
    }

    override var name: String = "ffANCNotActivated"

    /**
     * The map is recomputed on every read, and its keys match those of the activated event.
     */
    override val eventParams: Map<String, String> get() = mapOf(
        PRODUCT_NAME_KEY to productName,
        FIRMWARE_VERSION_KEY to firmwareVersion,
        ORIGIN_KEY to origin,
    )

}
