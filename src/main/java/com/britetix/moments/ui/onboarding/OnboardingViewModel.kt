/*
 * Connects the onboarding screen's LiveData to its Listener. It re-exposes the provider's content
 * and connection states for the view_onboarding binding. It marks the user as onboarded once a
 * headset connects. It also asks for the uninstall prompt when a no-connection end state is
 * reached and the service check allows it. Button clicks map the current end state to the pairing
 * guide or the voice assistant screen.
 */
package com.britetix.moments.ui.onboarding

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.headset.HeadsetPreferences
import com.britetix.moments.ui.moments.home.uninstalljabraservicepopup.BritetixServiceUninstallChecker
import com.britetix.moments.ui.moments.utils.LifecycleViewModel
import com.britetix.moments.ui.onboarding.livedata.OnboardingConnectionState
import com.britetix.moments.ui.onboarding.livedata.OnboardingConnectionStateLiveData
import com.britetix.moments.ui.onboarding.livedata.OnboardingContentState
import com.britetix.moments.ui.onboarding.livedata.OnboardingContentStateLiveData

class OnboardingViewModel(
    lifecycleOwner: LifecycleOwner,
    dataProvider: OnboardingDataProvider,
    private val listener: Listener
) : LifecycleViewModel(lifecycleOwner) {

    val contentState: OnboardingContentStateLiveData = dataProvider.contentState
    val connectionState: OnboardingConnectionStateLiveData = dataProvider.connectionState

    init {
        // Re-checked on every content change. The prompt shows only when onboarding ended without
        // a headset and no installed app still needs Britetix Service.
        observe(contentState) {
            if (contentState.isInEndStateWithNoConnection() && shouldBritetixServiceBeUninstalled()) {
                listener.showUninstallBritetixServicePrompt()
            }
        }
        // Only HeadsetConnected has an effect. The onboarded flag is written on every such
        // emission, and a later return to waiting does not clear it.
        observe(connectionState) {
            when (it) {
                is OnboardingConnectionState.HeadsetConnected -> {
                    HeadsetPreferences(context = MomentsApp.context).serUserOnboarded(isOnboarded = true)
                }
            }
        }
    }

    fun onButtonClicked(@Suppress("UNUSED_PARAMETER") view: View?) {
        // NoInternet and NoHeadset lead to the pairing guide, and HeadsetConnected leads to voice
        // assistant. UnknownError, the non-end states and a null value do nothing. The button
        // itself is visible only for NoHeadset and HeadsetConnected, as set by
        // bindContentStateButton.
        when (contentState.value) {
            is OnboardingContentState.EndState.NoInternet,
            is OnboardingContentState.EndState.NoHeadset
            -> listener.openPairingGuideScreen()
            is OnboardingContentState.EndState.HeadsetConnected
            -> listener.openVoiceAssistantScreen()
        }
    }

    fun onSkipClicked(@Suppress("UNUSED_PARAMETER") view: View?) {
        listener.openVoiceAssistantScreen()
    }

    @Suppress("ReturnCount")
    private fun shouldBritetixServiceBeUninstalled(): Boolean {
        // A new checker runs on every call. The result is true only for Yes with no installed app
        // needing the service, so No, or Yes with such apps present, gives false.
        val uninstallStatus = BritetixServiceUninstallChecker().shouldBritetixServiceBeUninstalled()
        return if (uninstallStatus is BritetixServiceUninstallChecker.ShouldUninstall.Yes &&
            !uninstallStatus.areAppsRequiringBritetixServiceInstalled
        ) {
            true
        } else {
            return false
        }
    }

    override val bindingLayoutRes = com.britetix.moments.R.layout.view_onboarding

    interface Listener {
        fun openVoiceAssistantScreen()
        fun openPairingGuideScreen()
        fun showUninstallBritetixServicePrompt()
    }
}
