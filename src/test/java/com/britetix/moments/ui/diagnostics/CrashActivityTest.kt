/*
 * Checks the crash screen. A plain host activity starts it with a summary and a trace, and the
 * test builds the screen from the recorded intent and checks both texts. It then taps mail and
 * checks that the chooser wraps an ACTION_SEND_MULTIPLE intent with the prefixed subject and the
 * trace at the end of the body. The setup must run before any activity is built, and the property
 * it sets is cleared afterwards.
 */
package com.britetix.moments.ui.diagnostics

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.core.content.FileProvider
import com.britetix.moments.R
import com.britetix.moments.app.keepTheCurrentAppsFileLoggerOnly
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
        // The crash mail attaches this app's log only.
        keepTheCurrentAppsFileLoggerOnly()
        // FileProvider keeps the paths of the first app that asked, for the process's life: the earlier apps' folders.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    @After
    fun restore() {
        // Cleared so that later tests in the same process build activities without activity
        // contexts.
        System.clearProperty("robolectric.createActivityContexts")
    }

    @Test
    fun crashReportShowsTheTraceAndMailsIt() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        CrashActivity.start(host, "NullPointerException", "at Foo.bar(Foo.kt:1)")
        // Under Robolectric the start is only recorded, so the crash screen is built from that
        // recorded intent next.
        val started = shadowOf(host).nextStartedActivity

        val activity = Robolectric.buildActivity(CrashActivity::class.java, started).setup().get()
        assertEquals("NullPointerException", activity.findViewById<TextView>(R.id.crash_summary).text.toString())
        assertTrue(activity.findViewById<TextView>(R.id.crash_details).text.startsWith("at Foo.bar(Foo.kt:1)"))

        activity.findViewById<View>(R.id.crash_mail_details).performClick()
        // The mail tap starts a chooser; the mail itself travels as the chooser's EXTRA_INTENT.
        val chooser = shadowOf(activity).nextStartedActivity
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND_MULTIPLE, mail.action)
        assertEquals(CrashActivity.CRASH_EMAIL_SUBJECT_PREFIX + "NullPointerException", mail.getStringExtra(Intent.EXTRA_SUBJECT))
        // Only the end of the body is checked, so any text placed before the trace does not affect
        // the result.
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("at Foo.bar(Foo.kt:1)"))
    }
}
