/*
 * Runs the headset settings hub against a headset connected by connectStandInHeadset. Each screen
 * test first polls the headset's featureHandler until the feature it needs is reported, then goes
 * through openGroup: open the hub, tap the group's title and build whichever activity the tap
 * started. The open, awaitText, tap and switchOf helpers from this package drive the screens, and
 * awaitMain loops poll the featureHandler until the change made on screen shows in the headset.
 * endHeadsetProcess runs after every test, so each test connects its own headset.
 */
package com.britetix.moments.ui.globalsettings

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.britetix.moments.R
import com.britetix.moments.jabralib.awaitMain
import com.britetix.moments.jabralib.connectStandInHeadset
import com.britetix.moments.jabralib.endHeadsetProcess
import com.britetix.moments.jabralib.headset.features.AutoSleepTimer
import com.britetix.moments.ui.globalsettings.audioexperience.AudioExperienceActivity
import com.britetix.moments.ui.globalsettings.callexperience.CallExperienceActivity
import com.britetix.moments.ui.globalsettings.headsetconfiguration.HeadsetConfigurationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import com.britetix.sdk.impl.jni.HeadsetStandIn
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The headset settings hub lists the groups the connected headset supports, each opens its
 * screen, and a setting changed there is changed in the headset.
 */
@RunWith(RobolectricTestRunner::class)
class GlobalSettingsActivityTest {
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()

    @After
    fun end() = endHeadsetProcess()

    /** Opens the hub from its intent, taps the group titled [title] and opens the screen it starts. */
    private fun <A : android.app.Activity> openGroup(title: Int, type: Class<A>): A {
        val hub = open(GlobalSettingsActivity::class.java, GlobalSettingsActivity.getIntent(context, popOnDisconnect = true))
        // The title is matched as the exact localized string, and awaitText keeps idling until the
        // bound views show it; tap climbs to the clickable row that holds it.
        tap(hub.awaitText(context.getString(title)))
        val next = shadowOf(hub).nextStartedActivity
        // If the tap started some other screen, this fails naming both classes before that screen
        // is built.
        assertEquals(type.name, next.component?.className)
        return open(type, next)
    }

    @Test
    fun audioSettingsTurnAutoPauseOffInTheHeadset() {
        val device = connectStandInHeadset()
        // the hub lists the audio group once the headset's auto-pause is known
        awaitMain(1000) { while (!device.featureHandler.autoPauseMusic.supported) kotlinx.coroutines.delay(10) }
        val screen = openGroup(R.string.audio_experience_screen_title, AudioExperienceActivity::class.java)

        val autoPause = screen.switchOf(context.getString(R.string.auto_pause_resume_audio_setting))
        // The switch has to show auto-pause as on first, so that the click below turns it off
        // rather than on.
        awaitMain(500) { while (!autoPause.isChecked) kotlinx.coroutines.delay(10) }
        autoPause.performClick()

        // The != false test keeps waiting while enabled is true or still null.
        awaitMain(500) { while (device.featureHandler.autoPauseMusic.enabled != false) kotlinx.coroutines.delay(10) }
        assertFalse(autoPause.isChecked)
    }

    @Test
    fun callSettingsTurnAutoRejectOnInTheHeadset() {
        val device = connectStandInHeadset()
        // the hub lists the call group once the headset's auto-reject is known
        awaitMain(1000) { while (device.featureHandler.autoRejectCall.supported != true) kotlinx.coroutines.delay(10) }
        val screen = openGroup(R.string.call_experience_screen_title, CallExperienceActivity::class.java)

        val autoReject = screen.switchOf(context.getString(R.string.auto_reject_call_setting))
        // Auto-reject starts off, so a single click has to turn it on.
        assertFalse(autoReject.isChecked)
        autoReject.performClick()

        awaitMain(500) { while (device.featureHandler.autoRejectCall.enabled != true) kotlinx.coroutines.delay(10) }
        assertTrue(autoReject.isChecked)
    }

    @Test
    fun headsetConfigurationSetsTheSleepTimerInTheHeadset() {
        val device = connectStandInHeadset()
        // the hub lists the configuration group once the headset's sleep timer is known
        awaitMain(1000) { while (!device.featureHandler.autoSleepTimer.supported) kotlinx.coroutines.delay(10) }
        val screen = openGroup(R.string.settings_general_title, HeadsetConfigurationActivity::class.java)

        // The option's text is the number, a space, then the localized minutes word, so 15 gives
        // "15 " followed by time_minutes.
        tap(screen.awaitText("15 " + context.getString(R.string.time_minutes)))

        // No view is checked here: the test passes once the headset reports a sleep timer of 15
        // within the wait.
        awaitMain(500) { while (device.featureHandler.autoSleepTimer.sleepTimer != 15) kotlinx.coroutines.delay(10) }
    }

    @Test
    fun sleepTimerMergedFromTheHeadsetBringsItsOptions() {
        val stored = AutoSleepTimer()
        // The stored timer starts empty and takes in a timer built with true, the options 5, 15
        // and 30, and 15; no headset or screen is involved.
        stored.updateWithValidContentsOf(AutoSleepTimer(true, mutableListOf(5, 15, 30), 15))
        assertEquals(listOf(5, 15, 30), stored.sleepTimerOptions)
    }

    @Test
    fun theHubClosesWhenTheHeadsetDisconnects() {
        connectStandInHeadset()
        val hub = open(GlobalSettingsActivity::class.java, GlobalSettingsActivity.getIntent(context, popOnDisconnect = true))

        // The broadcast carries the device at HeadsetStandIn.ADDRESS as its EXTRA_DEVICE.
        val headset = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(HeadsetStandIn.ADDRESS)
        context.sendBroadcast(Intent(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED).putExtra(BluetoothDevice.EXTRA_DEVICE, headset))
        // Idling delivers the broadcast and runs whatever the hub posts in reply before
        // isFinishing is read.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(hub.isFinishing)
    }
}
