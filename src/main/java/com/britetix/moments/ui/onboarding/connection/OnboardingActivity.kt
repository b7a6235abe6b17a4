/*
 * Hosts the onboarding connection screen and is the listener its view model calls for navigation,
 * emulator setup and the service-uninstall prompt. The view model is built lazily from injected
 * connection and content state live data, plus ambience use cases built around HeadsetManager's
 * device provider. Navigation either moves forward to the home screen or opens the pairing guide.
 * An emulated headset can be connected through a setup dialog.
 */
package com.britetix.moments.ui.onboarding.connection

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.britetix.moments.emulated.PreferencesEmulatedDeviceRepository
import com.britetix.moments.jabralib.HeadsetManager
import com.britetix.moments.jabralib.devices.DeviceProductId
import com.britetix.moments.jabralib.emulator.EmulatorManager
import com.britetix.moments.jabralib.livedata.AdvancedConnectionStateLiveData
import com.britetix.moments.jabralib.usecases.UpdateAmbienceCarouselModeUseCase
import com.britetix.moments.jabralib.usecases.UpdateAmbienceModeUseCase
import com.britetix.moments.ui.connectoverview.ConnectOverviewActivity
import com.britetix.moments.ui.home.HomeActivity
import com.britetix.moments.ui.home.uninstalljabraservicepopup.UninstallBritetixServicePrompt
import com.britetix.moments.ui.onboarding.connection.livedata.OnboardingContentStateLiveData
import com.britetix.moments.ui.util.DialogHelper
import com.britetix.moments.ui.util.ResourceProvider
import com.britetix.moments.uninstalljabraservice.BritetixServiceUninstallChecker
import javax.inject.Inject

class OnboardingActivity : Hilt_OnboardingActivity(), OnboardingViewModel.Listener {
    companion object {
        fun getIntent(context: Context) = Intent(context, OnboardingActivity::class.java)

        /**
         * The activity is passed twice, as the first and the last argument, and the uninstall
         * checker and both use cases are new instances.
         */
        private fun createViewModel(activity: OnboardingActivity): OnboardingViewModel {
            val headsetManager = HeadsetManager
            return OnboardingViewModel(
                activity,
                BritetixServiceUninstallChecker(),
                activity.connectionState,
                activity.contentState,
                activity.headsetRepo,
                UpdateAmbienceModeUseCase(headsetManager.deviceProvider),
                UpdateAmbienceCarouselModeUseCase(headsetManager.deviceProvider),
                activity,
            )
        }

        private fun setUpEmulatedDevice(
            activity: OnboardingActivity,
            deviceProductId: DeviceProductId,
            sku: String,
        ) {
            val emulatorManager = EmulatorManager(
                activity.applicationContext,
                HeadsetManager,
                PreferencesEmulatedDeviceRepository(),
            )
            // Product id and SKU are stored before connecting, so connectEmulatedDevice uses the
            // values chosen in the dialog.
            emulatorManager.setEmulatedDeviceProductIdAndSku(deviceProductId, sku)
            emulatorManager.connectEmulatedDevice()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every creation, including recreation from saved state.
        setPushNotificationNotAllowed()
    }

    /**
     * Built on first access; connectionState and contentState are lateinit, so reading viewModel
     * before injection has set them throws.
     */
    override val viewModel by lazy { createViewModel(this) }

    @Inject
    lateinit var connectionState: AdvancedConnectionStateLiveData

    @Inject
    lateinit var contentState: OnboardingContentStateLiveData

    /**
     * No extras are read from the launching intent.
     */
    override fun extractIntentData(intent: Intent) {}

    override fun connectEmulatedDevice() {
        // Setup runs in the dialog's callback with the chosen product id and SKU, and each run
        // builds a new EmulatorManager.
        DialogHelper.showEmulatorSetupDialog(this) { deviceProductId: DeviceProductId, sku: String ->
            setUpEmulatedDevice(this, deviceProductId, sku)
        }
    }

    override fun openNextOnboardingChapter() {
        // Home is launched before finishActivity is called, so the new screen starts while this
        // one still exists.
        launchActivity(HomeActivity.getIntent(this))
        finishActivity()
    }

    override fun openPairingGuideScreen() {
        launchActivity(ConnectOverviewActivity.getIntent(this, true, false))
    }

    override fun showUninstallBritetixServicePrompt() {
        UninstallBritetixServicePrompt().promptUserToUninstallBritetixService(
            this,
            ResourceProvider(),
            false,
        )
    }
}
