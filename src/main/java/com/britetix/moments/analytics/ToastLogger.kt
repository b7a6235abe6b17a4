/*
 * Implements AnalyticsLogger by showing user properties and events as toasts, each posted through
 * a main-looper Handler so callers on any thread still display them on the UI thread.
 */
package com.britetix.moments.analytics

import android.os.Handler
import android.os.Looper
import com.britetix.moments.analytics.insights.InsightEvent
import com.britetix.moments.ui.util.toast

class ToastLogger : AnalyticsLogger {

    override fun setUserProperty(key: String, value: String) {
        Handler(Looper.getMainLooper()).post {
            toast("Analytics user property: $key = $value")
        }
    }

    override fun logEvent(event: InsightEvent) {

        var message = event.name

        // Null parameters leave just the event name; otherwise each pair follows on its own line
        // inside braces.
        event.eventParams?.let { eventParams ->

            message = "$message\n {"

            for ((key, value) in eventParams) {
                message = "$message\n $key: $value"
            }

            message = "$message\n} "
        }

        Handler(Looper.getMainLooper()).post {

            toast("Analytics event: $message")
        }
    }
}
