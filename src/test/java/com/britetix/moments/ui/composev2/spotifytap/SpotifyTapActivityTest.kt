/*
 * Each test connects the headset, may register the Spotify package, opens the Spotify Tap screen
 * through open(), clicks the EnableSpotifyTapSwitch node and then acts on what the switch shows.
 * Whether the package is registered decides what follows. With it, there are enable and cancel
 * buttons. Without it, there is a button to the store. Results are read from the headset through
 * GetSpotifyTapEnabledUseCase, or from the intent the activity starts.
 */
package com.britetix.moments.ui.composev2.spotifytap

import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.britetix.moments.R
import com.britetix.moments.jabralib.HeadsetManager
import com.britetix.moments.jabralib.awaitMain
import com.britetix.moments.jabralib.connectStandInHeadset
import com.britetix.moments.jabralib.endHeadsetProcess
import com.britetix.moments.jabralib.usecases.GetSpotifyTapEnabledUseCase
import com.britetix.moments.ui.composev2.click
import com.britetix.moments.ui.composev2.nodeTagged
import com.britetix.moments.ui.composev2.nodeWithText
import com.britetix.moments.ui.composev2.spotifytap.SpotifyTapActivity.Companion.SpotifyTapUiEntryPoint
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The Spotify Tap screen (the Compose screen) opened from its intent renders with its Hilt
 * view model; the user turns the switch on and confirms in the bottom sheet, and the headset's Spotify Tap is on.
 * Without the Spotify app the same switch offers the store page instead.
 */
@RunWith(RobolectricTestRunner::class)
class SpotifyTapActivityTest {
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()

    @After
    fun end() = endHeadsetProcess()

    /**
     * Builds the activity from the settings intent and idles the main looper once, so its Compose
     * nodes exist before the caller looks them up. The tests then click without further waiting.
     */
    private fun open(): SpotifyTapActivity {
        val intent = SpotifyTapActivity.getIntent(context, SpotifyTapUiEntryPoint.SETTINGS, popOnDisconnect = false)
        return Robolectric.buildActivity(SpotifyTapActivity::class.java, intent).setup().get()
            .also { shadowOf(Looper.getMainLooper()).idle() }
    }

    @Test
    fun switchAndConfirmTurnSpotifyTapOnInTheHeadset() {
        connectStandInHeadset()
        // Registering the package before open() is what makes the switch lead to the enable button
        // instead of the store button.
        shadowOf(context.packageManager).installPackage(PackageInfo().apply { packageName = "com.spotify.music" })
        val activity = open()

        activity.nodeTagged("EnableSpotifyTapSwitch")!!.click()
        activity.nodeWithText(context.getString(R.string.spotify_enable_spotify_tap_btn))!!.click()

        // awaitMain fails the test ("no answer") unless the headset reports Spotify Tap on within its tries
        awaitMain(500) { while (GetSpotifyTapEnabledUseCase(HeadsetManager.deviceProvider)() != true) kotlinx.coroutines.delay(10) }
    }

    @Test
    fun withoutSpotifyTheSwitchOffersTheStorePage() {
        connectStandInHeadset()
        val activity = open()

        activity.nodeTagged("EnableSpotifyTapSwitch")!!.click()
        activity.nodeWithText(context.getString(R.string.va_go_to_google_play))!!.click()

        // Read from the activity's shadow. It must be a VIEW intent on the market: URI for the
        // Spotify package.
        val store = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=com.spotify.music", store.dataString)
    }

    @Test
    fun cancellingTheSheetLeavesSpotifyTapOff() {
        connectStandInHeadset()
        shadowOf(context.packageManager).installPackage(PackageInfo().apply { packageName = "com.spotify.music" })
        val activity = open()

        activity.nodeTagged("EnableSpotifyTapSwitch")!!.click()
        activity.nodeWithText(context.getString(R.string.common_cancel_btn))!!.click()

        // After cancelling, the enable button must be gone, and the headset read must give false
        // rather than true or null.
        assertEquals(null, activity.nodeWithText(context.getString(R.string.spotify_enable_spotify_tap_btn)))
        assertEquals(false, awaitMain(500) { GetSpotifyTapEnabledUseCase(HeadsetManager.deviceProvider)() })
    }
}
