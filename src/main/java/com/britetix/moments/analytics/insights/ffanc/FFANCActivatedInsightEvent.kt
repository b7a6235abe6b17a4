/*
 * Carries the product name, firmware version and origin string of one activation, under the fixed
 * event name ffANCActivated. The values are exposed as the string map that InsightEvent consumers
 * read.
 */
package com.britetix.moments.analytics.insights.ffanc

import com.britetix.moments.analytics.insights.InsightEvent

class FFANCActivatedInsightEvent(
    private val productName: String,
    private val firmwareVersion: String,
    private val origin: String,
) : InsightEvent {

    companion object {
        private const val PRODUCT_NAME_KEY = "productName"
        private const val FIRMWARE_VERSION_KEY = "firmwareVersion"
        private const val ORIGIN_KEY = "origin"
    }

    override var name: String = "ffANCActivated"

    /**
     * This is a getter, so each read builds a new three-entry map from the constructor values.
     */
    override val eventParams: Map<String, String> get() = mapOf(
        PRODUCT_NAME_KEY to productName,
        FIRMWARE_VERSION_KEY to firmwareVersion,
        ORIGIN_KEY to origin,
    )

}
