/*
 * Forwards connection analytics from the headset info collector to the app-wide Analytics object.
 * Connect and disconnect events pass straight through. Connection errors are first translated from
 * the collector's ConnectionError into the insight event's ErrorKey, and then logged with their
 * optional detail strings.
 */
package com.britetix.moments.analytics.mappers

import com.britetix.moments.analytics.Analytics
import com.britetix.moments.analytics.insights.connectionerror.ErrorHeadsetConnectionFailedInsightEvent.ErrorKey
import com.britetix.moments.jabralib.connections.HeadsetInfoCollector
import com.britetix.moments.jabralib.connections.HeadsetInfoCollector.Analytics.ConnectionError
import com.britetix.moments.jabralib.devices.Device

class HeadsetInfoCollectorAnalytics : HeadsetInfoCollector.Analytics {
    override fun logDeviceConnected(device: Device) {
        Analytics.logDeviceConnected(device)
    }

    override fun logDeviceDisconnect() {
        Analytics.logDeviceDisconnect()
    }

    private fun toInsightErrorKey(
        connectionError: HeadsetInfoCollector.Analytics.ConnectionError,
    ): ErrorKey {
        // This when is used as an expression and has no else branch, so it must cover every
        // ConnectionError. Any new value added there stops this from compiling until it is mapped
        // to an ErrorKey here.
        return when (connectionError) {
            ConnectionError.MANIFEST_NOT_FOUND -> ErrorKey.MANIFEST_NOT_FOUND
            ConnectionError.NO_INTERNET_CONNECTION -> ErrorKey.NO_INTERNET_CONNECTION
            ConnectionError.OTHER -> ErrorKey.OTHER
        }
    }

    override fun logHeadsetConnectionError(
        connectionError: HeadsetInfoCollector.Analytics.ConnectionError,
        errorDetails: String?,
        errorAdditionalDetails: String?,
    ) {
        Analytics.logHeadsetConnectionError(
            toInsightErrorKey(connectionError),
            errorDetails,
            errorAdditionalDetails,
        )
    }
}
