// Stand-in for the Flurry analytics SDK (com.flurry.android:analytics, not served): plain; sessions, events and
// errors go to the device log only.
package com.flurry.android

import android.content.Context
import android.util.Log

object FlurryAgent {
    private const val TAG = "FlurryAgent"
    private var sessionActive = false

    @JvmStatic fun getReleaseVersion(): String = "stand-in"
    @JvmStatic fun getAgentVersion(): Int = 0
    @JvmStatic fun isSessionActive(): Boolean = sessionActive

    @JvmStatic fun onStartSession(context: Context) {
        sessionActive = true
    }

    @JvmStatic fun logEvent(name: String) {
        Log.d(TAG, name)
    }

    @JvmStatic fun logEvent(name: String, params: Map<String, String>) {
        Log.d(TAG, "$name $params")
    }

    @JvmStatic fun onError(errorId: String, message: String?, exception: Throwable, params: Map<String, String>?) {
        Log.d(TAG, "$errorId $message $params", exception)
    }

    object UserProperties {
        @JvmStatic fun set(propertyName: String, propertyValue: String) {
            Log.d(TAG, "user property $propertyName=$propertyValue")
        }
    }

    class Builder {
        fun withLogEnabled(enabled: Boolean) = this
        fun withLogLevel(level: Int) = this
        fun withCaptureUncaughtExceptions(capture: Boolean) = this
        fun withContinueSessionMillis(millis: Long) = this
        fun withIncludeBackgroundSessionsInMetrics(include: Boolean) = this
        fun withDataSaleOptOut(optOut: Boolean) = this
        fun withReportLocation(report: Boolean) = this
        fun withModule(module: Any) = this
        /**
         * This stub ignores the API key and every builder setting and only logs; the real Flurry
         * builder starts the SDK with them.
         */
        fun build(context: Context, apiKey: String) {
            Log.d(TAG, "initialised")
        }
    }
}
