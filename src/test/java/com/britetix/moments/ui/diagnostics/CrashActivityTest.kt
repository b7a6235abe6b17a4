package com.britetix.moments.ui.diagnostics

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.core.content.FileProvider
import com.britetix.moments.R
import com.britetix.moments.jabralib.util.Logger
import com.britetix.moments.util.log.FileLogger
import com.britetix.moments.util.log.Logg
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CrashActivityTest {

    // DebugInfo reads the activity's display, which only an activity context (as on a device) has.
    @Before
    fun activityContexts() {
        System.setProperty("robolectric.createActivityContexts", "true")
        // Each test's MomentsApp adds its file logger to the process-wide Logg, and Robolectric runs all tests in one
        // process: the crash mail attaches this app's log only (the earlier apps' cache folders are gone).
        val loggers = Logg.getLoggers() as MutableList<Logger>
        val current = loggers.last { it is FileLogger }
        loggers.removeAll { it is FileLogger && it !== current }
        // FileProvider keeps the paths of the first app that asked, for the process's life: the earlier apps' folders.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    @After
    fun restore() {
        System.clearProperty("robolectric.createActivityContexts")
    }

    @Test
    fun crashReportShowsTheTraceAndMailsIt() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        CrashActivity.start(host, "NullPointerException", "at Foo.bar(Foo.kt:1)")
        val started = shadowOf(host).nextStartedActivity

        val activity = Robolectric.buildActivity(CrashActivity::class.java, started).setup().get()
        assertEquals("NullPointerException", activity.findViewById<TextView>(R.id.crash_summary).text.toString())
        assertTrue(activity.findViewById<TextView>(R.id.crash_details).text.startsWith("at Foo.bar(Foo.kt:1)"))

        activity.findViewById<View>(R.id.crash_mail_details).performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND_MULTIPLE, mail.action)
        assertEquals(CrashActivity.CRASH_EMAIL_SUBJECT_PREFIX + "NullPointerException", mail.getStringExtra(Intent.EXTRA_SUBJECT))
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("at Foo.bar(Foo.kt:1)"))
    }
}
