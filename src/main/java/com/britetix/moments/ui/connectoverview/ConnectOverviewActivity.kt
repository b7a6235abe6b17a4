/*
 * Runs the headset connect overview screen, reading its back-press and navigate-home flags from
 * the launching intent. Screen logic lives in a container view model that is built lazily from
 * those flags and the injected connection-state live data, and it calls back through the Listener
 * methods. The activity turns those callbacks into navigation to guide, home, unsupported-device
 * or video setup screens, or into starting an emulated device. Video setup is either skipped
 * straight to home when location is already usable, or started for a result that decides whether
 * to go home.
 */
package com.britetix.moments.ui.connectoverview

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import com.britetix.moments.R
import com.britetix.moments.analytics.Analytics
import com.britetix.moments.analytics.video.videotabactivation.VideoTabActivationInsightEvent
import com.britetix.moments.emulated.PreferencesEmulatedDeviceRepository
import com.britetix.moments.jabralib.HeadsetManager
import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.devices.DeviceProductId
import com.britetix.moments.jabralib.emulator.EmulatorManager
import com.britetix.moments.jabralib.livedata.AdvancedConnectionStateLiveData
import com.britetix.moments.ui.connectguide.ConnectGuideActivity
import com.britetix.moments.ui.home.HomeActivity
import com.britetix.moments.ui.home.HomeViewModel
import com.britetix.moments.ui.unsupporteddevices.UnsupportedDevicesActivity
import com.britetix.moments.ui.util.DialogHelper
import com.britetix.moments.ui.util.ResourceProvider
import com.britetix.moments.ui.videosetup.VideoSetupActivity
import com.britetix.moments.voiceassistant.alexa.PreferencesVoiceAssistantRepository
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.DeviceStateController

@AndroidEntryPoint
class ConnectOverviewActivity :
    Hilt_ConnectOverviewActivity(),
    ConnectOverviewContainerViewmodel.Listener {
    /**
     * Read by createViewModel; being lateinit, it must be injected before the lazy viewModel is
     * first read, or that access throws.
     */
    @Inject
    lateinit var advancedConnectionStateLiveData: AdvancedConnectionStateLiveData

    /**
     * False unless the intent extra says otherwise; it both drives shouldConsumeBackNavigation and
     * is handed to the view model.
     */
    private var allowBackPress: Boolean = false
    /**
     * Only passed on to the view model, which decides what happens on connection.
     */
    private var navigateHomeWhenConnected: Boolean = false

    private val analytics = Analytics

    /**
     * The lazy block reads both flags and the injected live data at first access, so changes made
     * to them afterwards never reach the view model.
     */
    override val viewModel: ConnectOverviewContainerViewmodel by lazy {
        createViewModel(this)
    }

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the activity is started; results go to onVideoSetupResult.
     */
    private val requestActivityResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onVideoSetupResult(this, result)
        }

    override fun closeScreen() {
        performBackNavigation()
    }

    override fun connectEmulatedDevice() {
        // The dialog hands back the chosen product id and sku, which start an emulated headset.
        DialogHelper.showEmulatorSetupDialog(this) { productId, sku ->
            startEmulatedDevice(this, productId, sku)
        }
    }

    override fun extractIntentData(intent: Intent) {
        // A missing extra reads as false for both flags.
        navigateHomeWhenConnected = intent.getBooleanExtra(NAVIGATE_HOME_ON_CONNECTION, false)
        allowBackPress = intent.getBooleanExtra(EXTRA_ALLOW_BACK, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setPushNotificationNotAllowed()
    }

    override fun onHeadsetConnected(device: Device, alexaAvailable: Boolean) {
        fun navigateHome() {
            launchActivity(HomeActivity.getIntent(this))
        }

        // OK and cancel both navigate home, so dismissing the success dialog still leaves this
        // screen.
        DialogHelper.showMessageDialog(
            this,
            getString(R.string.pairing_success_notification_header),
            getString(
                R.string.pairing_success_notification_text,
                device.infoHandler.productName,
            ),
            DialogHelper.ButtonSetup.OK(),
            okAction = ::navigateHome,
            cancelAction = ::navigateHome,
        )
    }

    override fun openConnectGuideScreen(deviceProductId: DeviceProductId) {
        launchActivity(ConnectGuideActivity.getIntent(this, deviceProductId))
    }

    override fun openVideoSetupScreens() {
        analytics
            .logVideoTabActivatedBy(
                VideoTabActivationInsightEvent.EntryPoint.PAIRING_GUIDE,
            )
        // With permission granted and location on, setup is skipped; if either is missing, the
        // setup screen is opened instead.
        if (DeviceStateController.hasFineLocationPermission() && DeviceStateController.isLocationEnabled2()) {
            // Enables the video tab, marks onboarding done and sets a static flag so Home opens on
            // the video tab when it next resumes.
            headsetRepo.setVideoTabEnabled(true)
            headsetRepo.setUserOnboarded(true)
            HomeViewModel.selectVideoTabOnNextResume = true
            launchActivity(HomeActivity.getIntent(this))
        } else {
            // The outcome of the setup screen is handled by onVideoSetupResult.
            requestActivityResult.launch(VideoSetupActivity.getIntent(this))
        }
    }

    /**
     * With allowBackPress false this is always true; with it true, e.g. from getIntent(ctx, false,
     * true), the base class decides.
     */
    override fun shouldConsumeBackNavigation(): Boolean = !allowBackPress || super.shouldConsumeBackNavigation()

    override fun navigateToUnsupportedDevices() {
        launchActivity(UnsupportedDevicesActivity.getIntent(this))
    }

    companion object {
        private const val NAVIGATE_HOME_ON_CONNECTION = "NAVIGATE_HOME_ON_CONNECTION"
        private const val EXTRA_ALLOW_BACK = "EXTRA_ALLOW_BACK"
        const val REQUEST_CODE_VIDEO_SETUP = 0

        fun getIntent(
            context: Context,
            navigateHomeWhenDeviceConnected: Boolean,
            allowBackPress: Boolean,
        ): Intent =
            Intent(context, ConnectOverviewActivity::class.java).apply {
                // These keys must match those read in extractIntentData.
                putExtra(NAVIGATE_HOME_ON_CONNECTION, navigateHomeWhenDeviceConnected)
                putExtra(EXTRA_ALLOW_BACK, allowBackPress)
            }

        /**
         * Wires the container view model with the global HeadsetManager and this activity as both
         * listener and lifecycle owner.
         */
        private fun createViewModel(activity: ConnectOverviewActivity): ConnectOverviewContainerViewmodel =
            ConnectOverviewContainerViewmodel(
                deviceProvider = HeadsetManager,
                resourceProvider = ResourceProvider(),
                advancedConnectionStateLiveData = activity.advancedConnectionStateLiveData,
                allowBackPress = activity.allowBackPress,
                navigateHomeOnConnected = activity.navigateHomeWhenConnected,
                dataProvider =
                    ConnectGuideDataProvider(
                        HeadsetManager,
                        PreferencesVoiceAssistantRepository(),
                        activity.deviceDefinitionProvider,
                    ),
                listener = activity,
                lifecycleOwner = activity,
                imageManager = activity.imageManager,
            )

        private fun startEmulatedDevice(
            activity: ConnectOverviewActivity,
            productId: DeviceProductId,
            sku: String,
        ) {
            // A fresh manager is built for each emulator request.
            val emulatorManager =
                EmulatorManager(
                    context = activity.applicationContext,
                    headsetManager = HeadsetManager,
                    emulatedDeviceRepository = PreferencesEmulatedDeviceRepository(),
                )
            // Product id and sku are set before connecting so the emulated connection uses the
            // chosen device.
            emulatorManager.setEmulatedDeviceProductIdAndSku(productId, sku)
            emulatorManager.connectEmulatedDevice()
        }

        private fun onVideoSetupResult(
            activity: ConnectOverviewActivity,
            result: ActivityResult,
        ) {
            // Any result other than OK leaves the user on this screen.
            if (result.resultCode == Activity.RESULT_OK) {
                // Unlike the skip path, Bluetooth must also be on here; with all three true the
                // user goes home, otherwise they stay.
                if (DeviceStateController.hasFineLocationPermission() &&
                    DeviceStateController.isBluetoothEnabled() &&
                    DeviceStateController.isLocationEnabled2()
                ) {
                    activity.launchActivity(HomeActivity.getIntent(activity))
                }
            }
        }
    }
}
