/*
 * Sends each exception to Flurry and then writes a line to logcat. Any throwable from the Flurry
 * call is caught and discarded, so the logcat line is still written when Flurry fails.
 */
package com.britetix.moments.analytics

import com.flurry.android.FlurryAgent
import com.britetix.moments.analytics.errors.AnalyticsExceptionEvent
import com.britetix.moments.ui.util.loge

object FlurryErrorLogger : ErrorLogger {
    override fun logException(error: AnalyticsExceptionEvent) {
        try {
            FlurryAgent.onError(error.errorId, error.message, error.exception, error.parameters)
        } catch (ignored: Throwable) {}
        logToLogcat(error.message)
    }

    override fun logException(
        errorId: String,
        msg: String,
        exception: Throwable,
        parameters: Map<String, String>?
    ) {
        try {
            FlurryAgent.onError(errorId, msg, exception, parameters)
        } catch (ignored: Throwable) {}
        // This overload adds the exception's toString after the message, so a message of "timeout"
        // gives "timeout: java.io.IOException".
        logToLogcat("$msg: $exception")
    }

    private fun logToLogcat(message: String) {
        loge("Error logged: $message")
    }
}
