package com.britetix.moments.ui.home.discoverpage

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.britetix.moments.R
import com.britetix.moments.app.startManifestProviders
import com.britetix.moments.jabralib.HeadsetManager
import com.britetix.moments.jabralib.awaitMain
import com.britetix.moments.jabralib.connectStandInHeadset
import com.britetix.moments.jabralib.endHeadsetProcess
import com.britetix.moments.jabralib.usecases.SetSpotifyTapEnabledUseCase
import com.britetix.moments.ui.composev2.scrolledToText
import com.britetix.moments.ui.globalsettings.awaitText
import com.britetix.moments.ui.globalsettings.tap
import com.britetix.moments.ui.home.HomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * With Spotify Tap on in the headset and no Spotify app on the phone, home's Discover page offers
 * Spotify, and its button opens Spotify's store page.
 */
@RunWith(RobolectricTestRunner::class)
class SpotifyNotInstalledCardTest {
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()

    private var homeScreen: ActivityController<HomeActivity>? = null

    /** Home closes with the process, so nothing of it hears the next test's headset. */
    @After
    fun end() {
        homeScreen?.pause()?.stop()?.destroy()
        endHeadsetProcess()
    }

    @Test
    fun theCardOpensSpotifysStorePage() {
        startManifestProviders(context)
        connectStandInHeadset()
        awaitMain(500) { SetSpotifyTapEnabledUseCase(HeadsetManager.deviceProvider)(true) }
        homeScreen = Robolectric.buildActivity(HomeActivity::class.java, Intent(context, HomeActivity::class.java)).setup()
        val home = homeScreen!!.get()
        tap(home.findViewById(R.id.action_discover)!!)

        // the cards stand one under another: the page's list scrolls down to the Spotify card
        val card = context.getString(R.string.card_spotify_not_installed_txt)
        repeat(200) { if (!home.scrolledToText(card)) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }
        home.awaitText(card)
        tap(home.awaitText(context.getString(R.string.va_go_to_google_play)))

        val store = generateSequence { shadowOf(home).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_VIEW }
        assertEquals("market://details?id=com.spotify.music", store?.dataString)
    }
}
