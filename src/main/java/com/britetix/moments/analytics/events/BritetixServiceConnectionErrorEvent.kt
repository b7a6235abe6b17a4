/*
 * Wraps a failed connection to the Britetix service as an analytics event with device and error
 * fields, reported under the BRITETIX_SERVICE_ERROR type.
 */
package com.britetix.moments.analytics.events

import com.britetix.moments.analytics.insights.connectionerror.ErrorBritetixServiceConnectionFailedInsightEvent

/**
 * Both detail fields are nullable, so an event may carry only the error key and device names.
 */
class BritetixServiceConnectionErrorEvent(
    val deviceManufacturer: String,
    val deviceManufacturerAndModel: String,
    val errorKey: ErrorBritetixServiceConnectionFailedInsightEvent.ErrorKey,
    val errorDetails: String?,
    val errorAdditionalDetails: String?
) : AnalyticsEvent() {
    override val type: Type
        get() = Type.BRITETIX_SERVICE_ERROR
}
