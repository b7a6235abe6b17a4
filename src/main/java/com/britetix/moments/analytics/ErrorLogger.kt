/*
 * Contract for exception logging, with a default overload that takes the parts of an error as
 * separate arguments.
 */
package com.britetix.moments.analytics

import com.britetix.moments.analytics.errors.AnalyticsExceptionEvent

interface ErrorLogger {
    fun logException(error: AnalyticsExceptionEvent)

    /**
     * Wraps the separate arguments in an anonymous AnalyticsExceptionEvent and hands it to the
     * single-argument logException, so implementers only need to write that one method.
     */
    fun logException(errorId: String, msg: String, exception: Throwable, parameters: Map<String, String>?) =
        logException(object : AnalyticsExceptionEvent {
            override val errorId = errorId
            override val message = msg
            override val exception = exception
            override val parameters = parameters
        })
}
