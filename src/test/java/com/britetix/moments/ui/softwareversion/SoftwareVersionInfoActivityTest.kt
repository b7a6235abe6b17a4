/*
 * Opens the software-version screen and checks that the appVersion text contains both the expected
 * version string and build number. The shown text is the assertion message, so a failure prints
 * what the screen showed.
 */
package com.britetix.moments.ui.softwareversion

import android.content.Context
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.britetix.moments.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** ABOUT -> software version shows the app's version and build number. */
@RunWith(RobolectricTestRunner::class)
class SoftwareVersionInfoActivityTest {
    @Test
    fun showsTheAppVersionAndBuild() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // setup() runs create, start and resume, so the text is bound before it is read.
        val activity = Robolectric.buildActivity(SoftwareVersionInfoActivity::class.java, SoftwareVersionInfoActivity.getIntent(context)).setup().get()
        val shown = activity.findViewById<TextView>(R.id.appVersion).text.toString()
        assertTrue(shown, shown.contains("5.22.0.0.11632.985318146") && shown.contains("522011632"))
    }
}
