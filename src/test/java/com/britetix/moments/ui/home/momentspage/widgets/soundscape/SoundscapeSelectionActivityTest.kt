package com.britetix.moments.ui.home.momentspage.widgets.soundscape

import androidx.test.core.app.ApplicationProvider
import com.britetix.moments.R
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.app.startManifestProviders
import com.britetix.moments.jabralib.connectStandInHeadset
import com.britetix.moments.jabralib.endHeadsetProcess
import com.britetix.moments.soundscapes.PreferencesSoundscapeRepository
import com.britetix.moments.soundscapes.SoundscapePlayerService
import com.britetix.moments.ui.composev2.clickText
import com.britetix.moments.ui.composev2.idleMain
import com.britetix.moments.ui.util.getPreferences
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 25: with the headset connected, picking a soundscape selects it and starts the soundscape player. */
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

    @Test
    fun pickingASoundscapeSelectsItAndStartsThePlayer() {
        val activity = Robolectric.buildActivity(SoundscapeSelectionActivity::class.java, SoundscapeSelectionActivity.getIntent(app)).setup().get()
        idleMain()
        shadowOf(app).clearStartedServices()
        activity.clickText(app.getString(R.string.soundscape_rain))
        assertEquals(SoundscapePlayerService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        assertEquals("Rain", PreferencesSoundscapeRepository(getPreferences()).getSelectedSoundscapeFile().id)
    }
}
