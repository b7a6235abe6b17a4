/*
 * Carries a failed service connection as a named insight event. Its parameters are rebuilt from
 * the constructor fields each time eventParams is read.
 */
package com.britetix.moments.analytics.insights.connectionerror

import com.britetix.moments.analytics.insights.InsightEvent

class ErrorBritetixServiceConnectionFailedInsightEvent(
    private val deviceManufacturer: String,
    private val deviceManufacturerAndModel: String,
    private val errorKey: ErrorKey,
    private val errorDetails: String?,
    private val errorAdditionalDetails: String?
): InsightEvent {
    override var name = "errorBritetixServiceConnectionFailed"

    /**
     * All five keys are always present. A null errorDetails or errorAdditionalDetails is sent as
     * an empty string, which keeps every map value non-null.
     */
    override val eventParams: Map<String, String> get() {
        return mapOf(
            DEVICE_MANUFACTURER_KEY to deviceManufacturer,
            DEVICE_MANUFACTURER_AND_MODEL_KEY to deviceManufacturerAndModel,
            ERROR_KEY to errorKey.key,
            ERROR_DETAILS_KEY to (errorDetails ?: ""),
            ERROR_ADDITIONAL_DETAILS_KEY to (errorAdditionalDetails ?: "")
        )
    }

    companion object {
        private const val DEVICE_MANUFACTURER_KEY = "deviceManufacturer"
        private const val DEVICE_MANUFACTURER_AND_MODEL_KEY = "deviceManufacturerAndModel"
        private const val ERROR_KEY = "errorKey"
        private const val ERROR_DETAILS_KEY = "errorDetails"
        private const val ERROR_ADDITIONAL_DETAILS_KEY = "errorAdditionalDetails"
    }

    /**
     * The key of each constant is the string placed under the errorKey parameter.
     */
    enum class ErrorKey(val key: String) {
        FAILED_TO_BIND("failedToBindToBritetixService"),
    }
}
