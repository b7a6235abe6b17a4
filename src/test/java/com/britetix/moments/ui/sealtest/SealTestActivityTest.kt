package com.britetix.moments.ui.sealtest

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.TextView
import com.britetix.moments.R
import com.britetix.moments.app.meta.AppInfo
import com.britetix.moments.jabralib.HeadsetManager
import com.britetix.moments.jabralib.endHeadsetProcess
import com.britetix.moments.ui.composev2.connectStandInHeadsetAsTheAppDoes
import com.britetix.moments.ui.composev2.waitFor
import com.britetix.moments.ui.composev2.waitForScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The ear-gel seal test, opened from Personalise. Starting it puts the headset in seal-test mode and runs the
 * test; both earbuds seal, so the done page follows and the headset leaves the mode again; done closes the screen. An ear
 * gel that does not seal (the stand-in's britetix.standin.loosegel) leaves the fit-test page showing that ear's fail.
 * The pages slide in by view animations, which Robolectric never runs to their end: the app's test mode
 * (AppInfo.isTesting) swaps them without one.
 */
@RunWith(RobolectricTestRunner::class)
class SealTestActivityTest {
    @After
    fun end() {
        AppInfo.isTesting = false
        System.clearProperty(LOOSE_GEL)
        endHeadsetProcess()
    }

    private fun startTheTest(): SealTestActivity {
        AppInfo.isTesting = true
        val app = connectStandInHeadsetAsTheAppDoes()
        val activity = Robolectric.buildActivity(
            SealTestActivity::class.java, SealTestActivity.getIntent(app, SealTestActivity.SealTestUiEntryPoint.PERSONALIZATION),
        ).setup().get()
        waitForScreen { activity.findViewById<View>(R.id.startTheTestButton) != null }
        activity.findViewById<View>(R.id.startTheTestButton).performClick()
        return activity
    }

    @Test
    fun bothEarbudsSealAndTheDonePageCloses() {
        val activity = startTheTest()
        waitForScreen { activity.findViewById<View>(R.id.doneButton) != null }
        waitFor { HeadsetManager.connectedDevice!!.sealTestHandler.isSealTestModeActive().successOrNull() == false }

        activity.findViewById<View>(R.id.doneButton).performClick()
        waitForScreen { activity.isFinishing }
    }

    /** The left ear gel does not seal: the fit-test page shows the left ear's fail, readable on the page, and try again. */
    @Test
    fun aFailedEarReadsOnThePage() {
        System.setProperty(LOOSE_GEL, "left")
        val activity = startTheTest()
        waitForScreen { activity.findViewById<View>(R.id.startTheTestTryAgainButton)?.isShown == true }

        val result = activity.findViewById<TextView>(R.id.leftDescriptionTextView)
        assertEquals(activity.getString(R.string.ft_test_result_fail), result.text.toString())
        assertNotEquals(((result.parent as View).background as ColorDrawable).color, result.currentTextColor)
    }

    private companion object {
        const val LOOSE_GEL = "britetix.standin.loosegel"
    }
}
