/*
 * Builds an analytics error event for a service that failed to go foreground, carrying the
 * exception, optional parameters, a fixed error id and a message naming the service class.
 */
package com.britetix.moments.analytics.errors

import android.app.Service

class ServiceGoForegroundFailedEvent(
    serviceClass: Class<out Service>,
    override val exception: Throwable,
    override val parameters: Map<String, String>? = null,
) : AnalyticsExceptionEvent {
    companion object {
        private const val ERROR_ID_SERVICE_GO_FOREGROUND_FAILED = "serviceGoForegroundFailed"
    }

    override val errorId: String = ERROR_ID_SERVICE_GO_FOREGROUND_FAILED
    /**
     * If the exception has no message, the template prints "null", giving for example "Service Foo
     * failed to go foreground null".
     */
    override val message: String =
        "Service ${serviceClass.simpleName} failed to go foreground ${exception.message}"
}
