package com.britetix.moments.ui.diagnostics

import android.content.Context
import android.util.Log
import com.britetix.moments.app.meta.FeatureToggles

object CrashUtils {
    /**
     * Where in-app crash capture is on (dev builds), an uncaught exception opens CrashActivity before
     * the previous handler ends the process. Wiring twice keeps one handler.
     */
    fun wireUnhandledExceptionHandlerToCrashActivityIfDiagnosticsEnabled(context: Context) {
        if (!FeatureToggles.Diagnostics.inAppCrashCaptureEnabled()) return
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        if (previous is CrashHandler) return
        Thread.setDefaultUncaughtExceptionHandler(CrashHandler(context.applicationContext, previous))
    }

    private class CrashHandler(
        private val context: Context,
        private val previous: Thread.UncaughtExceptionHandler?,
    ) : Thread.UncaughtExceptionHandler {
        override fun uncaughtException(thread: Thread, e: Throwable) {
            CrashActivity.start(context, e.toString(), Log.getStackTraceString(e))
            previous?.uncaughtException(thread, e)
        }
    }
}
