/*
 * Describes a connection error by key, optional message and optional extra details, all mutable
 * after construction.
 */
package com.britetix.moments.analytics.events

import com.britetix.moments.analytics.insights.connectionerror.ErrorHeadsetConnectionFailedInsightEvent

class ConnectionErrorEvent(
    var errorKey: ErrorHeadsetConnectionFailedInsightEvent.ErrorKey,
    var errorMessage: String?,
    var errorAdditionalDetails: String? = null,
) : AnalyticsEvent() {
    override val type: Type = Type.CONNECTION_ERROR
}
