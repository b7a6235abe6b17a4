/*
 * Connects the headset, opens the Spotify deep-link activity from its intent and idles the main
 * looper. It then checks the screen's header text and polls the headset until Spotify Tap is on.
 * No click happens, so the headset has to be connected before the activity is built for the
 * switch-on to occur.
 */
package com.britetix.moments.ui.composev2.spotifydeeplink

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.britetix.moments.R
import com.britetix.moments.jabralib.HeadsetManager
import com.britetix.moments.jabralib.awaitMain
import com.britetix.moments.jabralib.connectStandInHeadset
import com.britetix.moments.jabralib.endHeadsetProcess
import com.britetix.moments.jabralib.usecases.GetSpotifyTapEnabledUseCase
import com.britetix.moments.ui.composev2.nodeWithText
import org.junit.Assert.assertNotNull
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The Spotify Tap landing screen: opened from Spotify's deep link with the headset connected, it turns Spotify Tap on in the headset. */
@RunWith(RobolectricTestRunner::class)
class SpotifyDeepLinkActivityTest {
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()

    @After
    fun end() = endHeadsetProcess()

    @Test
    fun landingWithTheHeadsetConnectedTurnsSpotifyTapOn() {
        connectStandInHeadset()
        val activity = Robolectric.buildActivity(SpotifyDeepLinkActivity::class.java, SpotifyDeepLinkActivity.getIntent(context)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertNotNull(activity.nodeWithText(context.getString(R.string.spotify_deep_link_hdr)))
        // Polls every 10 ms inside awaitMain until the use case returns true. The use case is
        // built once, outside the loop.
        awaitMain(500) {
            val enabled = GetSpotifyTapEnabledUseCase(HeadsetManager.deviceProvider)
            while (enabled() != true) kotlinx.coroutines.delay(10)
        }
    }
}
