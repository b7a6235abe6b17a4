package com.britetix.moments.ui.home.momentspage.smartsound

import android.app.AlertDialog
import android.content.ComponentName
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.britetix.moments.R
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.app.startManifestProviders
import com.britetix.moments.appservice.AppService
import com.britetix.moments.jabralib.awaitMain
import com.britetix.moments.jabralib.connectStandInHeadsetPastOnboarding
import com.britetix.moments.jabralib.endHeadsetProcess
import com.britetix.moments.smartsound.SmartSoundStateRepository
import com.britetix.moments.ui.home.HomeActivity
import com.britetix.moments.ui.util.getPreferences
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The HOME tab's SmartSound bar, with the stand-in headset connected and AppService (the moment detector's
 * host) bound as Android binds it: the first tap asks for the headset microphone, allowing it starts detection (the
 * headset streams its microphone, the SmartSound page shows, the moment detected from the headset's sound puts its
 * equalizer on the headset), the next tap stops it.
 */
@RunWith(RobolectricTestRunner::class)
class SmartSoundOnOffTest {
    private val app = ApplicationProvider.getApplicationContext<MomentsApp>()

    /** Built once the headset manager is up, as the app starts it (its moment updater takes the manager's device provider). */
    private val appService by lazy { Robolectric.buildService(AppService::class.java, AppService.getIntent(app)) }

    private var homeScreen: ActivityController<HomeActivity>? = null

    /** Home and the service close with the process, so nothing of them hears the next test's headset. */
    @After
    fun end() {
        homeScreen?.pause()?.stop()?.destroy()
        appService.destroy()
        endHeadsetProcess()
    }

    @Test
    fun theBarTurnsSmartSoundOnAfterTheMicrophonePromptItsMomentFollowsTheSoundAndItTurnsOffAgain() {
        startManifestProviders(app)
        val device = connectStandInHeadsetPastOnboarding()
        // Android answers HomeActivity's bind with the running AppService, the moment detector's host
        val service = appService.create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, AppService::class.java), service.onBind(AppService.getIntent(app)),
        )
        homeScreen = Robolectric.buildActivity(HomeActivity::class.java, HomeActivity.getIntent(app)).setup()
        val home = homeScreen!!.get()
        val smartSound = home.viewModel.momentsPageViewModel.smartSoundViewModel
        val bar = home.findViewById<View>(R.id.smartSoundBarBackground)!!
        waitFor { bar.isShown }

        bar.performClick()
        // another dialog may open meanwhile: the prompt is the one with its title
        val title = app.getString(R.string.ss_allow_access_headset_mic)
        val prompt = waitFor { ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().lastOrNull { it.findViewById<android.widget.TextView>(R.id.dialog_title)?.text?.toString() == title } }
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { smartSound.showSmartSoundPage.get() }
        val state = SmartSoundStateRepository(getPreferences(SmartSoundStateRepository.PREFS_SMART_SOUND))
        assertTrue(state.retrieveActiveState(defaultValue = false))
        // the headset streams what it hears (by default a quiet, steady sound): the detector picks "in private", and
        // the headset's equalizer becomes that moment's (its percentages of the 6 dB band range)
        waitFor { awaitMain(300) { device.equalizerHandler.getEqualizerState() }.bands.map { it.currentGain }.takeIf { it == listOf(0f, 1.5f, 3f, 1.5f, 0f) } }

        bar.performClick()
        waitFor { !smartSound.showSmartSoundPage.get() }
        assertFalse(state.retrieveActiveState(defaultValue = true))
        assertTrue(bar.isShown)
    }

    private fun <T : Any> waitFor(value: () -> T?): T {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            val found = value()
            if (found != null && found != false) return found
            Thread.sleep(10)
        }
        throw AssertionError("never came")
    }
}
