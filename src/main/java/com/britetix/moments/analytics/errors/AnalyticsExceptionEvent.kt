/*
 * Describes an error report: identifier, readable message, cause, and optional string parameters.
 */
package com.britetix.moments.analytics.errors

interface AnalyticsExceptionEvent {

    val errorId: String
    val message: String
    val exception: Throwable
    val parameters: Map<String, String>?
}
