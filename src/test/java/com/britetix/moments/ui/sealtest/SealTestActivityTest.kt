package com.britetix.moments.ui.sealtest

import android.view.View
import com.britetix.moments.R
import com.britetix.moments.app.meta.AppInfo
import com.britetix.moments.jabralib.HeadsetManager
import com.britetix.moments.jabralib.endHeadsetProcess
import com.britetix.moments.ui.composev2.connectStandInHeadsetAsTheAppDoes
import com.britetix.moments.ui.composev2.waitFor
import com.britetix.moments.ui.composev2.waitForScreen
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Job 40: the ear-gel seal test, opened from Personalise. Starting it puts the headset in seal-test mode and runs the
 * test; both earbuds seal, so the done page follows and the headset leaves the mode again; done closes the screen.
 * The pages slide in by view animations, which Robolectric never runs to their end: the app's test mode
 * (AppInfo.isTesting) swaps them without one.
 */
@RunWith(RobolectricTestRunner::class)
class SealTestActivityTest {
    @After
    fun end() {
        AppInfo.isTesting = false
        endHeadsetProcess()
    }

    @Test
    fun bothEarbudsSealAndTheDonePageCloses() {
        AppInfo.isTesting = true
        val app = connectStandInHeadsetAsTheAppDoes()
        val activity = Robolectric.buildActivity(
            SealTestActivity::class.java, SealTestActivity.getIntent(app, SealTestActivity.SealTestUiEntryPoint.PERSONALIZATION),
        ).setup().get()
        waitForScreen { activity.findViewById<View>(R.id.startTheTestButton) != null }

        activity.findViewById<View>(R.id.startTheTestButton).performClick()
        waitForScreen { activity.findViewById<View>(R.id.doneButton) != null }
        waitFor { HeadsetManager.connectedDevice!!.sealTestHandler.isSealTestModeActive().successOrNull() == false }

        activity.findViewById<View>(R.id.doneButton).performClick()
        waitForScreen { activity.isFinishing }
    }
}
