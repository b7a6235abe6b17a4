/*
 * Describes a failed headset connection as an insight event. Its error key and details are read
 * from mutable fields each time eventParams is built.
 */
package com.britetix.moments.analytics.insights.connectionerror

import com.britetix.moments.analytics.insights.InsightEvent

class ErrorHeadsetConnectionFailedInsightEvent(
    var errorKey: ErrorKey,
    var errorDetails: String?,
    var errorAdditionalDetails: String? = null
): InsightEvent {
    override var name = "errorHeadsetConnectionFailed"

    /**
     * Null details become empty strings, so all three keys are always sent. Changing a field after
     * construction changes the next map that is read.
     */
    override val eventParams: Map<String, String> get() {
        return mapOf(
            ERROR_KEY to errorKey.key,
            ERROR_DETAILS_KEY to (errorDetails ?: ""),
            ERROR_ADDITIONAL_DETAILS_KEY to (errorAdditionalDetails ?: "")
        )
    }

    companion object {
        private const val ERROR_KEY = "errorKey"
        private const val ERROR_DETAILS_KEY = "errorDetails"
        private const val ERROR_ADDITIONAL_DETAILS_KEY = "errorAdditionalDetails"
    }

    enum class ErrorKey(val key: String) {
        NO_INTERNET_CONNECTION("noInternetConnection"),
        MANIFEST_NOT_FOUND("manifestNotFound"),
        OTHER("other ")
    }
}
