/*
 * Checks that AlexaThingsActivity hands the link off to another installed app and that its done
 * button ends it. The test first registers a launcher activity for the package with Robolectric's
 * package manager. It then opens the screen through the activity's own intent factory and clicks
 * each view. Each result is read from the shadow activity.
 */
package com.britetix.moments.ui.alexa

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.britetix.moments.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Alexa's "things to try" links to the Alexa app and closes on done. */
@RunWith(RobolectricTestRunner::class)
class AlexaThingsActivityTest {
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()

    /**
     * Builds the activity from its intent factory, not onboarding, and runs it through create,
     * start and resume.
     */
    private fun open(): AlexaThingsActivity =
        Robolectric.buildActivity(AlexaThingsActivity::class.java, AlexaThingsActivity.getIntent(context, isOnboarding = false))
            .setup().get()

    @Test
    fun theLinkOpensTheAlexaAppAndDoneCloses() {
        // The Alexa app is installed, with its launcher activity.
        val alexa = ComponentName("com.amazon.dee.app", "com.amazon.dee.app.Launcher")
        shadowOf(context.packageManager).addActivityIfNotPresent(alexa)
        // The launcher intent filter lets a launch-intent lookup for the package find the
        // registered component.
        shadowOf(context.packageManager).addIntentFilterForActivity(
            alexa,
            IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) },
        )
        val activity = open()

        activity.findViewById<View>(R.id.alexaAppLink).performClick()
        // nextStartedActivity takes the intent the link click started off the shadow's queue.
        assertEquals("com.amazon.dee.app", shadowOf(activity).nextStartedActivity.component?.packageName)

        activity.findViewById<View>(R.id.doneButton).performClick()
        // Runs what the done click posted to the main looper before isFinishing is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }
}
