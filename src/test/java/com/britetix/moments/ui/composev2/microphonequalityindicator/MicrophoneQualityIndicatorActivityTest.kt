package com.britetix.moments.ui.composev2.microphonequalityindicator

import android.os.Looper
import com.britetix.moments.jabralib.endHeadsetProcess
import com.britetix.moments.jabralib.headset.settings.MicrophoneQualityIndicatorSetting
import com.britetix.moments.ui.composev2.click
import com.britetix.moments.ui.composev2.connectStandInHeadsetAsTheAppDoes
import com.britetix.moments.ui.composev2.headsetSetting
import com.britetix.moments.ui.composev2.isOn
import com.britetix.moments.ui.composev2.microphonequalityindicator.MicrophoneQualityIndicatorActivity.Companion.MicrophoneQualityIndicatorUiEntryPoint
import com.britetix.moments.ui.composev2.nodeTagged
import com.britetix.sdk.impl.jni.HeadsetStandIn
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer

/**
 * The microphone-quality indicator screen, opened from Personalise, turns the headset's indicator on. Its
 * Lottie examples animate forever: Robolectric's choreographer, unpaused, moves the clock on at each frame it asks
 * for, so the next frame is due at once and the looper never idles. The test pauses it and runs the screen a frame
 * (16 ms) at a time. At its end it closes the screen and lets the choreographer run again, as the screens of later
 * tests in the same process need.
 */
@RunWith(RobolectricTestRunner::class)
class MicrophoneQualityIndicatorActivityTest {
    private var screen: ActivityController<MicrophoneQualityIndicatorActivity>? = null

    @After
    fun end() {
        screen?.pause()?.stop()?.destroy()
        ShadowChoreographer.setPaused(false)
        endHeadsetProcess()
    }

    @Test
    fun theSwitchTurnsTheIndicatorOnInTheHeadset() {
        ShadowChoreographer.setPaused(true)
        val app = connectStandInHeadsetAsTheAppDoes()
        screen = Robolectric.buildActivity(
            MicrophoneQualityIndicatorActivity::class.java,
            MicrophoneQualityIndicatorActivity.getIntent(app, MicrophoneQualityIndicatorUiEntryPoint.PERSONALIZATION, popOnDisconnect = false),
        ).setup()
        val activity = screen!!.get()
        frames { activity.nodeTagged(SWITCH) != null }
        assertEquals(false, indicatorInTheHeadset())

        activity.nodeTagged(SWITCH)!!.click()
        frames { indicatorInTheHeadset() == true }
        frames { activity.nodeTagged(SWITCH)!!.isOn }
    }

    private fun frames(condition: () -> Boolean) {
        repeat(600) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            if (condition()) return
            Thread.sleep(5)
        }
        throw AssertionError("the screen never showed it")
    }

    private fun indicatorInTheHeadset(): Boolean? {
        val answer = CoroutineScope(Dispatchers.Unconfined).async {
            headsetSetting<MicrophoneQualityIndicatorSetting>(HeadsetStandIn.GUID_MICROPHONE_QUALITY_INDICATOR)?.enabled
        }
        frames { answer.isCompleted }
        return runBlocking { answer.await() }
    }

    private companion object {
        const val SWITCH = "MicrophoneQualityIndicatorEnabled"
    }
}
