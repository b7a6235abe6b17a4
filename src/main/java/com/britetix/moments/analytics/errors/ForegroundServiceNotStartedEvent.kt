/*
 * Error event for a foreground service that failed to start; the message joins the service class's
 * simple name with the exception message, which appears as null when the exception has none.
 */
package com.britetix.moments.analytics.errors

import android.app.Service

data class ForegroundServiceNotStartedEvent(
    private val serviceClass: Class<out Service>,
    override val exception: Throwable,
    override val parameters: Map<String, String>? = null
) : AnalyticsExceptionEvent {

    override val errorId = ERROR_ID_FOREGROUND_SERVICE_START
    override val message = "Foreground service ${serviceClass.simpleName} start failed ${exception.message}"

    companion object {
        private const val ERROR_ID_FOREGROUND_SERVICE_START = "foregroundServiceStartFailed"
    }
}
