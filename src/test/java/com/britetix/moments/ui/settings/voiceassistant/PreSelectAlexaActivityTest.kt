package com.britetix.moments.ui.settings.voiceassistant

import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.britetix.moments.R
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.jabralib.connectStandInHeadset
import com.britetix.moments.jabralib.endHeadsetProcess
import com.britetix.moments.ui.home.HomeActivity
import com.britetix.moments.voiceassistant.alexa.PreferencesVoiceAssistantRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 57: declining Alexa on the pre-select screen records the skipped set-up for the headset and opens home. */
@RunWith(RobolectricTestRunner::class)
class PreSelectAlexaActivityTest {
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()

    @After
    fun end() = endHeadsetProcess()

    @Test
    fun noThanksRecordsTheSkipAndOpensHome() {
        connectStandInHeadset()
        val activity = Robolectric.buildActivity(PreSelectAlexaActivity::class.java, PreSelectAlexaActivity.getIntent(context))
            .setup().get()

        activity.findViewById<View>(R.id.buttonNo).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        val headsetId = MomentsApp.app.headsetRepo.lastConnectedHeadsetId
        assertTrue(PreferencesVoiceAssistantRepository().getVoiceAssistanceSetupSkipped(headsetId))
    }
}
