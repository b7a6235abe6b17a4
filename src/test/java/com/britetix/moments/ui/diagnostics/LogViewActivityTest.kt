package com.britetix.moments.ui.diagnostics

import android.app.Activity
import android.util.Log
import android.widget.ListView
import com.britetix.moments.R
import com.britetix.moments.app.keepTheCurrentAppsFileLoggerOnly
import com.britetix.moments.util.log.FileLogger
import com.britetix.moments.util.log.Logg
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The log-file viewer shows the app's own log file (MomentsApp's file logger). In-app crash capture keeps its
 * dev-build gate: in this release build the screen leaves the process's uncaught-exception handler as it was.
 */
@RunWith(RobolectricTestRunner::class)
class LogViewActivityTest {

    @Before
    fun thisAppsLogOnly() = keepTheCurrentAppsFileLoggerOnly()

    @Test
    fun showsTheAppLogAndLeavesTheCrashHandlerInAReleaseBuild() {
        // Logg's own calls are no-ops in a release build; the app's file logger itself still writes.
        (Logg.tryGetLogger("AppLog") as FileLogger).log(Log.INFO, "LogViewActivityTest", "headset connected", null)
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        LogViewActivity.start(host, LogViewActivity.LogFile.APP)

        val activity = Robolectric.buildActivity(LogViewActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val entries = activity.findViewById<ListView>(R.id.log_entries).adapter
        val lines = (0 until entries.count).map { entries.getItem(it).toString() }
        assertTrue(lines.toString(), lines.any { it.contains("headset connected") })
        assertSame(handler, Thread.getDefaultUncaughtExceptionHandler())
    }

    @Test
    fun keepsWritingTheAppLogOnceItPassedItsSizeCap() {
        val logger = Logg.tryGetLogger("AppLog") as FileLogger
        logger.logFile!!.appendBytes(ByteArray(1024 * 1024 + 1))
        logger.log(Log.INFO, "LogViewActivityTest", "headset connected", null)
        assertTrue(logger.logFile!!.readText().contains("headset connected"))
    }
}
