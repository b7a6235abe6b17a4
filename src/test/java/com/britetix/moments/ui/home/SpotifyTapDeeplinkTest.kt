/*
 * Starts HomeActivity with a VIEW intent carrying the spotify-tap link and checks its two
 * outcomes. With a headset connected, the Spotify Tap landing activity must be among those home
 * started; with none, once the main looper's clock is moved past the wait, the latest alert dialog
 * must carry the no-headset title. The controller is kept so that end can tear home down before
 * the headset process ends.
 */
package com.britetix.moments.ui.home

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.britetix.moments.R
import com.britetix.moments.app.startManifestProviders
import com.britetix.moments.jabralib.connectStandInHeadset
import com.britetix.moments.jabralib.endHeadsetProcess
import com.britetix.moments.ui.composev2.spotifydeeplink.SpotifyDeepLinkActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.time.Duration

/**
 * Spotify's jabradevices://spotify-tap link opens home, which opens the Spotify Tap landing screen
 * when a headset that supports it is connected, and says no headset is connected once it has waited 20 s.
 */
@RunWith(RobolectricTestRunner::class)
class SpotifyTapDeeplinkTest {
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()

    /**
     * Null until a test opens home from the link.
     */
    private var home: ActivityController<HomeActivity>? = null

    /** Home closes with the process, so nothing of it hears the next test's headset. */
    @After
    fun end() {
        // The safe calls skip the teardown when no home was opened.
        home?.pause()?.stop()?.destroy()
        endHeadsetProcess()
    }

    private fun openHomeFromTheLink(): HomeActivity {
        startManifestProviders(context)
        // setClass sends the link straight to HomeActivity instead of resolving it through intent
        // filters.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("jabradevices://spotify-tap")).setClass(context, HomeActivity::class.java)
        home = Robolectric.buildActivity(HomeActivity::class.java, link).setup()
        // Idling runs the main-thread work home posted while starting, before the test looks at
        // what it started.
        return home!!.get().also { shadowOf(Looper.getMainLooper()).idle() }
    }

    @Test
    fun withTheHeadsetConnectedTheLinkOpensTheSpotifyTapScreen() {
        connectStandInHeadset()
        val home = openHomeFromTheLink()

        // generateSequence keeps taking nextStartedActivity until it gives null, so every started
        // activity is listed, not only the first.
        val started = generateSequence { shadowOf(home).nextStartedActivity }.map { it.component?.className }.toList()
        assertTrue(started.toString(), SpotifyDeepLinkActivity::class.java.name in started)
    }

    @Test
    fun withNoHeadsetTheLinkSaysSoAfterItsWait() {
        openHomeFromTheLink()
        // Moving the looper's clock 21 s passes the 20 s wait without real time passing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21))

        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(context.getString(R.string.spotify_deep_link_error_popup_hdr), dialog.findViewById<TextView>(R.id.dialog_title)!!.text)
    }
}
