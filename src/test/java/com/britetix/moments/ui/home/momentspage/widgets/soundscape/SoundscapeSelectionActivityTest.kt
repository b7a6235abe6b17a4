package com.britetix.moments.ui.home.momentspage.widgets.soundscape

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.britetix.moments.R
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.app.startManifestProviders
import com.britetix.moments.jabralib.awaitMain
import com.britetix.moments.jabralib.connectStandInHeadset
import com.britetix.moments.jabralib.endHeadsetProcess
import com.britetix.moments.soundscapes.PreferencesSoundscapeRepository
import com.britetix.moments.soundscapes.SoundscapePlayerService
import com.britetix.moments.soundscapes.livedata.SoundscapeServiceStatus
import com.britetix.moments.ui.composev2.clickText
import com.britetix.moments.ui.composev2.idleMain
import com.britetix.moments.ui.composev2.scrolledToText
import com.britetix.moments.ui.composev2.waitForScreen
import com.britetix.moments.ui.util.getPreferences
import kotlinx.coroutines.delay
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import java.time.Duration

/**
 * With the headset connected, picking a soundscape selects it and starts the soundscape player, which plays
 * that soundscape; the notification's pause stops it.
 */
@RunWith(RobolectricTestRunner::class)
class SoundscapeSelectionActivityTest {
    private val app = ApplicationProvider.getApplicationContext<MomentsApp>()

    @Before
    fun connectTheHeadset() {
        startManifestProviders(app)
        connectStandInHeadset()
    }

    @After
    fun endTheHeadset() = endHeadsetProcess()

    private fun SoundscapeSelectionActivity.pick(name: Int) {
        waitForScreen { scrolledToText(app.getString(name)) }
        clickText(app.getString(name))
    }

    @Test
    fun aPickedSoundscapePlaysInThePlayerUntilTheNotificationsPause() {
        // The phone's media decoder, as the host stands in for it: each soundscape asset is one second long.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        val activity = Robolectric.buildActivity(SoundscapeSelectionActivity::class.java, SoundscapeSelectionActivity.getIntent(app)).setup().get()
        idleMain()
        shadowOf(app).clearStartedServices()
        activity.pick(R.string.soundscape_ocean_waves)
        // the rows take one tap per 400 ms (TimeToken): a user's next tap comes later
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        activity.pick(R.string.soundscape_fan)
        val start = shadowOf(app).nextStartedService
        assertEquals(SoundscapePlayerService::class.java.name, start.component!!.className)
        assertEquals("Fan", PreferencesSoundscapeRepository(getPreferences()).getSelectedSoundscapeFile().id)

        // Android creates the service the picker started.
        val player = Robolectric.buildService(SoundscapePlayerService::class.java, start).create().startCommand(0, 1).get()
        val status = player.soundscapePlayerController.serviceStatusLiveData
        // the player plays the soundscape that was picked (it reads the selection as it starts)
        awaitMain(1000) { while (status.value != SoundscapeServiceStatus.Playing) delay(10) }

        app.sendBroadcast(Intent("ACTION_PAUSE"))
        awaitMain(1000) { while (status.value != SoundscapeServiceStatus.Inactive) delay(10) }
    }
}
