/*
 * Welcome screen that sends the user onward when they tap get started. The activity is its view
 * model's listener. The view model passes in its latest connection and Alexa flags, and this class
 * picks the next activity from them.
 */
package com.britetix.moments.ui.welcome

import android.content.Context
import android.content.Intent
import com.britetix.moments.ui.composev2.voiceassistant.VoiceAssistantActivity
import com.britetix.moments.ui.connectoverview.ConnectOverviewActivity
import com.britetix.moments.ui.home.HomeActivity
import com.britetix.moments.ui.util.activities.BaseActivity
import com.britetix.moments.voiceassistant.alexa.PreferencesVoiceAssistantRepository
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WelcomeActivity : Hilt_WelcomeActivity(), WelcomeViewModel.Listener {

    /**
     * Lazy, so the view model is built on first access, once the activity exists to act as its
     * listener.
     */
    override val viewModel: WelcomeViewModel by lazy { createViewModel(this) }

    override fun extractIntentData(intent: Intent) {}

    private fun openHomeScreen() = launchActivity(HomeActivity.getIntent(this))

    private fun openPairingScreen() =
        launchActivity(ConnectOverviewActivity.getIntent(this, true, false))
    private fun openVoiceAssistantSelectionScreen() {
        launchActivity(
            VoiceAssistantActivity.getIntent(
                this,
                VoiceAssistantActivity.Companion.VoiceAssistantUiEntryPoint.ONBOARDING,
                true
            )
        )
    }

    /**
     * Connection is checked first, so alexaAvailable only matters when a device is connected. For
     * example, (true, false) opens home and (false, true) opens pairing.
     */
    override fun getStartedClicked(deviceConnected: Boolean, alexaAvailable: Boolean) {
        if (deviceConnected) {
            if (alexaAvailable) {
                openVoiceAssistantSelectionScreen()
            } else {
                openHomeScreen()
            }
        } else openPairingScreen()
    }

    companion object {
        fun getIntent(context: Context) = Intent(context, WelcomeActivity::class.java)

        private fun createViewModel(activity: WelcomeActivity): WelcomeViewModel {
            return WelcomeViewModel(
                WelcomeDataProvider(PreferencesVoiceAssistantRepository()),
                activity
            )
        }
    }
}
