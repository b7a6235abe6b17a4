/*
 * Tests the pre-select screen for the voice assistant with a connected headset. Pressing yes must
 * lead to a permission request for RECORD_AUDIO, and the headset's default voice assistant must
 * then read back as VoiceAssistantApplication.ALEXA. Pressing no must start HomeActivity and store
 * the skipped set-up under the id of the last connected headset. Both tests end the headset
 * process afterwards.
 */
package com.britetix.moments.ui.settings.voiceassistant

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.britetix.moments.R
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.jabralib.HeadsetManager
import com.britetix.moments.jabralib.awaitMain
import com.britetix.moments.jabralib.connectStandInHeadset
import com.britetix.moments.jabralib.endHeadsetProcess
import com.britetix.moments.jabralib.headset.voiceassistant.model.VoiceAssistantApplication
import com.britetix.moments.jabralib.usecases.GetDefaultVoiceAssistantApplicationUseCase
import com.britetix.moments.ui.home.HomeActivity
import com.britetix.moments.voiceassistant.alexa.PreferencesVoiceAssistantRepository
import kotlinx.coroutines.delay
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * On the pre-select screen, "yes" makes Alexa the headset's assistant and, with the headset's Alexa product id,
 * starts the Alexa sign-in, which first asks for the microphone; declining records
 * the skipped set-up for the headset and opens home.
 */
@RunWith(RobolectricTestRunner::class)
class PreSelectAlexaActivityTest {
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()

    @After
    fun end() = endHeadsetProcess()

    @Test
    fun yesSetsAlexaInTheHeadsetAndStartsTheSignIn() {
        connectStandInHeadset()
        val activity = Robolectric.buildActivity(PreSelectAlexaActivity::class.java, PreSelectAlexaActivity.getIntent(context))
            .setup().get()

        activity.findViewById<View>(R.id.buttonYes).performClick()
        // The sign-in begins by asking for the microphone (the OS permission dialog).
        val request = awaitMain(500) {
            // peekNextStartedActivity leaves the intent in place while polling;
            // nextStartedActivity then takes it, and the block returns it.
            while (shadowOf(activity).peekNextStartedActivity() == null) delay(10)
            shadowOf(activity).nextStartedActivity
        }
        // Robolectric records requestPermissions as a started activity with this action and the
        // permission names as an extra.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, request.action)
        assertTrue(request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)!!.contains(Manifest.permission.RECORD_AUDIO))
        // Reads the default from the headset through the use case; a null result from it gives
        // null here and fails the equality.
        val default = awaitMain(500) { GetDefaultVoiceAssistantApplicationUseCase(HeadsetManager.deviceProvider)()?.successOrNull() }
        assertEquals(VoiceAssistantApplication.ALEXA, default)
    }

    @Test
    fun noThanksRecordsTheSkipAndOpensHome() {
        connectStandInHeadset()
        val activity = Robolectric.buildActivity(PreSelectAlexaActivity::class.java, PreSelectAlexaActivity.getIntent(context))
            .setup().get()

        activity.findViewById<View>(R.id.buttonNo).performClick()
        // Drains the main looper so the navigation queued by the click has run before the started
        // activity is read.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        // The skip is keyed by the id the repository holds for the last connected headset.
        val headsetId = MomentsApp.app.headsetRepo.lastConnectedHeadsetId
        // A fresh repository is used, so the flag must have been stored, not just held in memory
        // by the screen.
        assertTrue(PreferencesVoiceAssistantRepository().getVoiceAssistanceSetupSkipped(headsetId))
    }
}
