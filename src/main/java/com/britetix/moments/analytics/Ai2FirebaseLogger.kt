/*
 * Sends analytics events, user properties and exceptions to an analytics engine, and serves as
 * both the event logger and the error logger. Each instance creates its own engine and sets it up
 * once. Events pass a consent check before they are forwarded. Exceptions are always forwarded and
 * are also written to the local error log.
 */
package com.britetix.moments.analytics

import com.britetix.moments.analytics.errors.AnalyticsExceptionEvent
import com.britetix.moments.analytics.insights.InsightEvent
import com.britetix.moments.app.repo.AppRepo
import com.britetix.moments.app.repo.ConsentLevel
import com.britetix.moments.ui.util.loge
import unnamed.EventCategory
import unnamed.FirebaseAnalyticsEngine

class Ai2FirebaseLogger(private val appRepo: AppRepo) : AnalyticsLogger, ErrorLogger {
    private val firebaseAnalyticsEngine = FirebaseAnalyticsEngine()

    init {
        // setUp runs here, before any logging method can reach the engine.
        firebaseAnalyticsEngine.setUp()
    }

    override fun logException(error: AnalyticsExceptionEvent) {
        val exception = error.exception
        val message = error.message
        val tag = error.errorId
        val parameters = error.parameters
        // Only the exception and message reach the engine; the error id and parameters appear only
        // in the local log line below.
        firebaseAnalyticsEngine.logException(exception, message)
        loge("Error logged:  $tag, $message, $exception, $parameters")
    }

    override fun logEvent(event: InsightEvent) {
        // An event is dropped when requiresOptIn is true and consent is anything other than FULL.
        // Events in the opt-in-free set are forwarded whatever the consent level.
        if (event.requiresOptIn && appRepo.consentGivenForDataCollection != ConsentLevel.FULL) {
            return
        }

        // Null params become an empty map through toLinkedHashMap, and every event is sent with
        // EventCategory.NONE.
        firebaseAnalyticsEngine
            .logEvent(event.name, event.eventParams.toLinkedHashMap(), EventCategory.NONE)
    }

    override fun setUserProperty(key: String, value: String) {
        firebaseAnalyticsEngine.setUserProperty(key, value)
    }
}
