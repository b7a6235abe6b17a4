package com.britetix.moments.ui.activitydetection

import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.britetix.moments.R
import com.britetix.moments.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The activity-recognition monitor: its test broadcast goes through the app's receiver and detector to the screen,
 * and "open app" starts the launcher screen.
 */
@RunWith(RobolectricTestRunner::class)
class ActivityDetectionActivityTest {

    @Test
    fun showsTheDetectedActivityAndOpensTheApp() {
        val activity = Robolectric.buildActivity(
            ActivityDetectionActivity::class.java,
            ActivityDetectionActivity.getIntent(ApplicationProvider.getApplicationContext()),
        ).setup().get()
        val text = activity.findViewById<TextView>(R.id.recognizedActivity)
        assertEquals("Waiting for detected activity...", text.text.toString())

        // Tracking starts in the background when the screen shows; a test broadcast sent after that reaches the screen.
        for (attempt in 1..500) {
            (text.parent as ViewGroup).getChildAt(1).performClick() // "send in-vehicle test broadcast"
            shadowOf(Looper.getMainLooper()).idle()
            if (text.text.toString() != "Waiting for detected activity...") break
            Thread.sleep(10)
        }
        assertEquals("Activity detected: IN_VEHICLE", text.text.toString())

        activity.findViewById<android.view.View>(R.id.openAppButton).performClick()
        assertEquals(SplashActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
