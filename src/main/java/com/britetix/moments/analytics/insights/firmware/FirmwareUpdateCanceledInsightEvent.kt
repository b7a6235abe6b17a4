/*
 * Reports a cancelled firmware update as "firmwareUpdateCancelled" with two parameters. The origin
 * is sent as the enum's flurryName, not its enum name. As a data class, its equality uses only
 * productName and origin.
 */
package com.britetix.moments.analytics.insights.firmware

import com.britetix.moments.analytics.insights.InsightEvent

data class FirmwareUpdateCanceledInsightEvent(
    private val productName: String,
    private val origin: Origin
) : InsightEvent {

    override var name: String = "firmwareUpdateCancelled"

    override val eventParams: Map<String, String>
        get() {
            return mapOf(
                ORIGIN_KEY to origin.flurryName,
                PRODUCT_NAME_KEY to productName
            )
        }

    /**
     * For example, LICENSE_AGREEMENT is sent as origin=disagreeToTerms.
     */
    enum class Origin(val flurryName: String) {
        BEFORE_DOWNLOAD("cancelBeforeDownload"),
        LICENSE_AGREEMENT("disagreeToTerms")
    }

    companion object {
        private const val PRODUCT_NAME_KEY = "productName"
        private const val ORIGIN_KEY = "origin"
    }
}
