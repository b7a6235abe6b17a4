/*
 * Shows the welcome screen, whose view model tracks headset connection and Alexa support and
 * reports a click through getStartedClicked, where this activity picks the next screen. With a
 * headset connected, the user is marked onboarded in HeadsetPreferences and then sent to voice
 * assistant selection or home. Without one, the pairing overview opens in setup mode.
 */
package com.britetix.moments.ui.start.welcome

import android.content.Context
import android.content.Intent

import com.britetix.moments.app.MomentsApp
import com.britetix.moments.headset.HeadsetPreferences
import com.britetix.moments.ui.moments.connections.overview.ConnectOverviewActivity
import com.britetix.moments.ui.moments.home.HomeActivity
import com.britetix.moments.ui.moments.settings.voiceassistant.VoiceAssistantSelectionActivity
import com.britetix.moments.ui.moments.utils.BaseActivity
import com.britetix.moments.voiceassistant.alexa.PreferencesVoiceAssistantRepository

class WelcomeActivity : BaseActivity(), WelcomeViewModel.Listener {

    override fun extractIntentData(intent: Intent) {}

    override val viewModel =
        WelcomeViewModel(WelcomeDataProvider(PreferencesVoiceAssistantRepository()), this)

    /**
     * Example: connected with Alexa supported stores the onboarded flag and opens voice assistant
     * selection, while not connected leaves the flag untouched.
     */
    override fun getStartedClicked(deviceConnected: Boolean, alexaAvailable: Boolean) =
        if (deviceConnected) {
            HeadsetPreferences(MomentsApp.context).serUserOnboarded(true)

            if (alexaAvailable) openVoiceAssistantSelectionScreen()
            else openHomeScreen()
        } else openPairingScreen()

    /**
     * Back navigation is disabled here, unlike the splash fallback, which opens the same overview
     * with canGoBack true.
     */
    private fun openPairingScreen() =
        launchActivity(ConnectOverviewActivity.getIntent(this, settingUp = true, canGoBack = false))

    private fun openVoiceAssistantSelectionScreen() = launchActivity(
        VoiceAssistantSelectionActivity.getIntent(this, canGoBack = true)
    )

    private fun openHomeScreen() = launchActivity(HomeActivity.getIntent(this))

    companion object {
        fun getIntent(context: Context) = Intent(context, WelcomeActivity::class.java)
    }
}
