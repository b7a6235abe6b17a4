/*
 * Sends insight events, user properties and exceptions to Flurry. The constructor configures and
 * starts the Flurry SDK with the given key. logEvent opens a session when none is active, using
 * the app context. Both exception overloads go to the injected ErrorLogger, which is
 * FlurryErrorLogger by default.
 */
package com.britetix.moments.analytics

import android.content.Context
import com.flurry.android.FlurryAgent
import com.britetix.moments.analytics.errors.AnalyticsExceptionEvent
import com.britetix.moments.analytics.insights.InsightEvent
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.jabralib.util.log

class FlurryAnalytics(
    context: Context,
    apiKey: String,
    sdkLogOutput: Boolean = false,
    flurryErrorLogger: ErrorLogger = FlurryErrorLogger
) : AnalyticsLogger, ErrorLogger {

    private val errorLogger = flurryErrorLogger

    init {
        log("Initializing Flurry Analytics")
        // The SDK captures uncaught exceptions, counts background sessions, reports no location
        // and opts out of data sale. A session continues if the app returns within 15 seconds.
        FlurryAgent.Builder()
            .withLogEnabled(sdkLogOutput)
            .withLogLevel(android.util.Log.INFO)
            .withCaptureUncaughtExceptions(true)
            .withContinueSessionMillis(15_000)
            .withIncludeBackgroundSessionsInMetrics(true)
            .withDataSaleOptOut(true)
            .withReportLocation(false)
            .build(context, apiKey)
    }

    companion object {
        /**
         * Both version values are read from the SDK on every access and are not cached.
         */
        val versionName: String
            get() = FlurryAgent.getReleaseVersion()

        val versionCode: Int
            get() = FlurryAgent.getAgentVersion()
    }

    override fun logEvent(event: InsightEvent) {
        // Starts a session before logging, so the event is recorded inside an active session.
        if (!FlurryAgent.isSessionActive()) {
            FlurryAgent.onStartSession(MomentsApp.context)
        }
        // An event with null params is logged by name only; otherwise its parameter map is sent
        // along with it.
        event.eventParams?.let { params ->
            FlurryAgent.logEvent(event.name, params)
        } ?: FlurryAgent.logEvent(event.name)
    }

    override fun setUserProperty(key: String, value: String) =
        FlurryAgent.UserProperties.set(key, value)

    override fun logException(error: AnalyticsExceptionEvent) =
        errorLogger.logException(error)

    override fun logException(
        errorId: String,
        msg: String,
        exception: Throwable,
        parameters: Map<String, String>?
    ) = errorLogger.logException(errorId, msg, exception, parameters)
}
