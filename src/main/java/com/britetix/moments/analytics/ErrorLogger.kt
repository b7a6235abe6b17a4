package com.britetix.moments.analytics

import com.britetix.moments.analytics.errors.AnalyticsExceptionEvent

/**
 * Sink for exception events, kept separate from `AnalyticsLogger` so one class can implement
 * either or both.
 */
interface ErrorLogger {
    fun logException(error: AnalyticsExceptionEvent)
}
