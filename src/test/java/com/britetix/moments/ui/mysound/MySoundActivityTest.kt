package com.britetix.moments.ui.mysound

import android.graphics.Rect
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import com.britetix.moments.R
import com.britetix.moments.app.meta.AppInfo
import com.britetix.moments.jabralib.HeadsetManager
import com.britetix.moments.jabralib.awaitMain
import com.britetix.moments.jabralib.endHeadsetProcess
import com.britetix.moments.jabralib.headset.mysound.MySoundState
import com.britetix.moments.ui.composev2.connectStandInHeadsetAsTheAppDoes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * MySound opened from Personalise. The questions (gender, year of birth) lead to the hearing test; the headset
 * plays each ear's tones and the user taps for each one heard, right ear then left; the gains the test gives go to the
 * headset, whose MySound is then on and personalised, and done closes the screen. The pages are swapped in the app's
 * test mode (AppInfo.isTesting), as view animations never end under Robolectric.
 */
@RunWith(RobolectricTestRunner::class)
class MySoundActivityTest {
    @After
    fun end() {
        AppInfo.isTesting = false
        endHeadsetProcess()
    }

    @Test
    fun theHearingTestRunsThroughBothEarsAndPersonalisesTheHeadset() {
        AppInfo.isTesting = true
        val app = connectStandInHeadsetAsTheAppDoes()
        val activity = Robolectric.buildActivity(
            MySoundActivity::class.java, MySoundActivity.getIntent(app, MySoundActivity.MySoundEntryPoint.HEADSET_PAGE),
        ).setup().get()
        val page = { id: Int -> activity.findViewById<View>(R.id.content)!!.findViewById<View?>(id) }
        fun click(id: Int) = page(id)!!.performClick()
        fun await(id: Int, whileWaiting: () -> Unit = {}) {
            repeat(5000) {
                if (page(id) != null) return
                whileWaiting()
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(5)
            }
            throw AssertionError("the page never came")
        }

        await(R.id.takeTestBtn)
        click(R.id.takeTestBtn)
        await(R.id.selectGenderFemale)
        click(R.id.selectGenderFemale)
        click(R.id.nextBtn)
        await(R.id.selectYearOfBirth)
        click(R.id.nextBtn)
        await(R.id.mysoundOne)
        click(R.id.nextBtn)

        // Each tone is heard: the user taps the heard button where it shows while the tone plays, through both ears,
        // until the headset is configured.
        val bounds = Rect()
        await(R.id.doneBtn) {
            if (page(R.id.heardBtn)?.getGlobalVisibleRect(bounds) == true) {
                for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
                    activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, bounds.exactCenterX(), bounds.exactCenterY(), 0))
                }
            }
        }
        click(R.id.doneBtn)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, activity.isFinishing)
        val state = awaitMain(500) { HeadsetManager.connectedDevice!!.mySoundHandler.getMySoundState() }
        assertEquals(MySoundState(supported = true, enabled = true, configured = true), state)
    }
}
