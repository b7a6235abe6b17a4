/*
 * Drives the onboarding connection screen by observing two LiveData sources in init and copying
 * each update into an ObservableField for data binding. Content updates can trigger navigation
 * through the Listener. Connection updates set up FFANC preconditions whenever a device is
 * connected. The button handler reads the last content state stored by those observers, so it does
 * nothing until a matching end state has arrived.
 */
package com.britetix.moments.ui.onboarding.connection

import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import com.britetix.moments.R
import com.britetix.moments.app.meta.AppInfo
import com.britetix.moments.headset.HeadsetRepo
import com.britetix.moments.jabralib.livedata.AdvancedConnectionState
import com.britetix.moments.jabralib.livedata.AdvancedConnectionStateLiveData
import com.britetix.moments.jabralib.usecases.UpdateAmbienceCarouselModeUseCase
import com.britetix.moments.jabralib.usecases.UpdateAmbienceModeUseCase
import com.britetix.moments.ui.ffanc.FFANCPreconditionsHelper
import com.britetix.moments.ui.onboarding.connection.livedata.OnboardingContentState
import com.britetix.moments.ui.onboarding.connection.livedata.OnboardingContentStateLiveData
import com.britetix.moments.ui.util.log
import com.britetix.moments.ui.util.viewmodels.LifecycleViewModel
import com.britetix.moments.uninstalljabraservice.BritetixServiceUninstallChecker
import com.britetix.moments.usecases.GetFFANCPersonalizationCompleteUseCase

class OnboardingViewModel(
    viewLifecycleOwner: LifecycleOwner,
    val britetixServiceUninstallChecker: BritetixServiceUninstallChecker,
    advancedConnectionStateLiveData: AdvancedConnectionStateLiveData,
    onboardingContentStateLiveData: OnboardingContentStateLiveData,
    private val headsetRepo: HeadsetRepo,
    private val updateAmbienceModeUseCase: UpdateAmbienceModeUseCase,
    private val updateAmbienceCarouselModeUseCase: UpdateAmbienceCarouselModeUseCase,
    private val listener: Listener,
) : LifecycleViewModel(viewLifecycleOwner) {

    /**
     * Callbacks through which the view model hands navigation and device actions to its host; some
     * are triggered by state changes and others by click handlers.
     */
    interface Listener {
        fun showUninstallBritetixServicePrompt()
        fun openPairingGuideScreen()
        fun openNextOnboardingChapter()

        fun connectEmulatedDevice()
    }

    val contentState = ObservableField<OnboardingContentState>()
    val connectionState = ObservableField<AdvancedConnectionState>()
    val showDebugMenu = AppInfo.isDevBuild()
    override val bindingLayoutRes: Int = R.layout.view_onboarding

    /**
     * Subscribing here leaves both fields null until the first emission is delivered.
     */
    init {
        observe(onboardingContentStateLiveData) {
            handleContentState(it)
        }

        observe(advancedConnectionStateLiveData) {
            handleConnectionState(it)
        }
    }

    private fun handleConnectionState(state: AdvancedConnectionState?) {
        // FFANC setup runs again on every DeviceConnected emission, each time with a new helper
        // and a personalization use case built for that device.
        if (state is AdvancedConnectionState.DeviceConnected) {
            FFANCPreconditionsHelper().setupFFANCPreconditions(
                state.device,
                GetFFANCPersonalizationCompleteUseCase(state.device, headsetRepo),
                updateAmbienceModeUseCase,
                updateAmbienceCarouselModeUseCase
            )
        }
        // Every state is stored, including null and non-connected ones, and only after any FFANC
        // setup has run.
        this.connectionState.set(state)
    }

    private fun handleContentState(state: OnboardingContentState?) {
        log("contentState: $state")
        contentState.set(state)

        // The uninstall prompt wins because NoHeadset also counts as an end state with no
        // connection. For example, NoHeadset opens the pairing guide only when the uninstall check
        // returns false. NoInternet with a false check does nothing.
        if (state?.isInEndStateWithNoConnection() == true && shouldBritetixServiceBeUninstalled()) {
            listener.showUninstallBritetixServicePrompt()
        } else if (state?.isInEndStateWithNoHeadsetAndNoError() == true) {
            listener.openPairingGuideScreen()
        }
    }

    /**
     * True only for a Yes answer with no installed app that needs the service; any other answer
     * gives false.
     */
    private fun shouldBritetixServiceBeUninstalled(): Boolean =
        britetixServiceUninstallChecker
            .shouldBritetixServiceBeUninstalled().let {
                it is BritetixServiceUninstallChecker.ShouldUninstall.Yes &&
                    !it.areAppsRequiringBritetixServiceInstalled
            }

    /**
     * Clicks in any other state, or before any state is stored, do nothing.
     */
    fun onButtonClicked() {
        val currentState = contentState.get()

        if (currentState is OnboardingContentState.EndState.NoInternet) {
            listener.openPairingGuideScreen()
            return
        }
        if (currentState is OnboardingContentState.EndState.HeadsetConnected) {
            listener.openNextOnboardingChapter()
            return
        }
    }

    fun onEmulatedDeviceClicked() {
        listener.connectEmulatedDevice()
    }

    fun onSkipClicked() {
        listener.openNextOnboardingChapter()
    }
}
