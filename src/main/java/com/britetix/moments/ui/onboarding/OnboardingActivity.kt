/*
 * Hosts the onboarding screen. It builds an OnboardingViewModel whose data provider reads from the
 * shared HeadsetManager. It also acts as that view model's Listener, turning its three callbacks
 * into navigation to the voice assistant or pairing guide screen, or into the service uninstall
 * prompt.
 */
package com.britetix.moments.ui.onboarding

import android.content.Context
import android.content.Intent
import android.os.Handler
import com.britetix.moments.jabralib.HeadsetManager
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.ui.moments.connections.overview.ConnectOverviewActivity
import com.britetix.moments.ui.moments.home.uninstalljabraservicepopup.UninstallBritetixServicePrompt
import com.britetix.moments.ui.moments.settings.voiceassistant.VoiceAssistantSelectionActivity
import com.britetix.moments.ui.moments.utils.BaseActivity
import com.britetix.moments.ui.moments.utils.ResourceProvider

class OnboardingActivity :
    BaseActivity(),
    OnboardingViewModel.Listener {

    /**
     * Built while the activity is being constructed, so `this` is passed as both lifecycle owner
     * and listener before onCreate runs. Handler() binds to the constructing thread's looper,
     * which for an Activity is the main thread.
     */
    override val viewModel = OnboardingViewModel(
        lifecycleOwner = this,
        dataProvider = OnboardingDataProvider(
            Handler(),
            deviceProvider = HeadsetManager as DeviceProvider
        ),
        listener = this
    )

    override fun openVoiceAssistantScreen() {
        launchActivity(VoiceAssistantSelectionActivity.getIntent(this, true))
    }

    override fun openPairingGuideScreen() {
        launchActivity(ConnectOverviewActivity.getIntent(this, true, false))
    }

    override fun showUninstallBritetixServicePrompt() {
        UninstallBritetixServicePrompt().promptUserToUninstallBritetixService(this, ResourceProvider(), false)
    }

    /**
     * No extras are read, matching getIntent, which adds none.
     */
    override fun extractIntentData(intent: Intent) = Unit

    companion object {
        fun getIntent(context: Context): Intent = Intent(context, OnboardingActivity::class.java)
    }
}
