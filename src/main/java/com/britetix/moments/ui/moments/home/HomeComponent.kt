/*
 * Tracks the headset connection for the home screen and copies its firmware and language update
 * states into CallToActionManager. subscribeToChanges registers connection callbacks. On connect,
 * the first device gets a state observer that turns each non-null target state into add or remove
 * notification calls. unsubscribeFromChanges unregisters the callbacks, then detaches the observer
 * and clears the device. The class also builds the page components from its constructor
 * dependencies.
 */
package com.britetix.moments.ui.moments.home

import com.britetix.moments.app.MomentsApp
import com.britetix.moments.headset.HeadsetPreferences
import com.britetix.moments.headset.offlineassets.OfflineAssetsRepositoryImpl
import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.devices.Device.State.CONNECTED
import com.britetix.moments.jabralib.devices.Device.State.DOING_FWU
import com.britetix.moments.jabralib.devices.Device.State.DOING_LANGUAGE_UPDATE
import com.britetix.moments.jabralib.devices.Device.State.FIRMWARE_UPDATE_AVAILABLE
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.headset.statemachine.FullState
import com.britetix.moments.jabralib.headset.statemachine.StateObserver
import com.britetix.moments.jabralib.headset.voiceassistant.VoiceAssistantManager
import com.britetix.moments.jabralib.livedata.DeviceConnectionStateLiveData
import com.britetix.moments.smartsound.SmartSoundMomentDetector
import com.britetix.moments.smartsound.momentdetector.MomentDetector
import com.britetix.moments.ui.appupdater.AppUpdatePrompter
import com.britetix.moments.ui.devicedetails.fwu.ConnectionAwareFwuCheckerImpl
import com.britetix.moments.ui.moments.MomentsEngine
import com.britetix.moments.ui.moments.home.PendingNotification.FW_UPDATE
import com.britetix.moments.ui.moments.home.PendingNotification.LANGUAGE_UPDATE
import com.britetix.moments.ui.moments.home.devicepage.DevicePageComponent
import com.britetix.moments.ui.moments.home.devicepage.globalsettings.GlobalSettingsRepo
import com.britetix.moments.ui.moments.home.momentspage.MomentsPageComponent
import com.britetix.moments.ui.moments.home.uninstalljabraservicepopup.BritetixServiceUninstallChecker
import com.britetix.moments.ui.moments.home.uninstalljabraservicepopup.BritetixServiceUninstallLiveData
import com.britetix.moments.ui.moments.utils.ResourceProvider
import com.britetix.moments.voiceassistant.alexa.VoiceAssistantRepository

class HomeComponent(
    private val prompter: AppUpdatePrompter,
    private val deviceProvider: DeviceProvider,
    private val momentsEngine: MomentsEngine,
    private val momentDetector: MomentDetector,
    private val momentDetectorStateRepository: SmartSoundMomentDetector.StateRepository,
    private val voiceAssistantManager: VoiceAssistantManager,
    private val voiceAssistantRepository: VoiceAssistantRepository
) {
    /**
     * The device being observed. It is set only by a connection that arrives while it is null, and
     * it is cleared on disconnect or unsubscribe.
     */
    var device: Device? = null

    val britetixServiceUninstallLiveData: BritetixServiceUninstallLiveData =
        BritetixServiceUninstallLiveData(DeviceConnectionStateLiveData(deviceProvider), BritetixServiceUninstallChecker())

    fun subscribeToChanges() {
        deviceProvider.addHeadsetConnectionListener(
            this::onDeviceConnected,
            onDisconnected = this::onDeviceDisconnected
        )
        prompter.promptUserToUpdateApp()
    }

    fun unsubscribeFromChanges() {
        deviceProvider.removeHeadsetConnectionListener(
            this::onDeviceConnected,
            onDisconnected = this::onDeviceDisconnected
        )
        // Runs the disconnect path directly, so the observer is removed and the device cleared
        // even when no disconnect callback arrives.
        onDeviceDisconnected()
    }

    private fun onDeviceConnected(device: Device) {
        // Another connection while a device is held is ignored, so only one state machine is
        // observed at a time.
        if (this.device == null) {
            this.device = device
            device.stateMachine?.addObserver(firmwareStateRelay, true)
        }
    }

    private fun onDeviceDisconnected() {
        // Removes the observer through the stored device, which is the same state machine it was
        // added to. With no device held, this only sets the field to null again.
        device?.stateMachine?.removeObserver(firmwareStateRelay)
        this.device = null
    }

    /**
     * Updates the pending notifications in CallToActionManager when device state changes
     */
    private fun onDeviceStateChanged(newState: FullState<Device.State>) {
        // FW
        if (newState.compareTo(CONNECTED, FIRMWARE_UPDATE_AVAILABLE) || newState.startsWith(DOING_FWU)) {
            // Raised while compareTo(CONNECTED, FIRMWARE_UPDATE_AVAILABLE) holds or a firmware
            // update is running. Every other state clears it, so the flag follows only the latest
            // state.
            CallToActionManager.addNotification(FW_UPDATE)
        } else {
            CallToActionManager.removeNotification(FW_UPDATE)
        }

        // LU
        if (newState.startsWith(DOING_LANGUAGE_UPDATE)) {
            // For example, a state starting with DOING_LANGUAGE_UPDATE raises LANGUAGE_UPDATE,
            // which turns the about-page flag true. A DOING_FWU state alone raises only FW_UPDATE,
            // which that flag ignores.
            CallToActionManager.addNotification(LANGUAGE_UPDATE)
        } else {
            CallToActionManager.removeNotification(LANGUAGE_UPDATE)
        }
    }

    private val firmwareStateRelay: StateObserver<Device.State, Device.Event> = object : StateObserver<Device.State, Device.Event> {
        override fun onStateChanged(from: FullState<Device.State>?, to: FullState<Device.State>?, event: Device.Event?) {
            // A null target state is skipped, which leaves both notification flags as they were.
            to?.let { onDeviceStateChanged(it) }
        }
    }
    /**
     * Builds a new component on each call, and nothing is cached here.
     */
    fun getMomentsPageComponent() = MomentsPageComponent(deviceProvider, momentsEngine, momentDetector, momentDetectorStateRepository)

    /**
     * Each call creates fresh preferences, resource provider, checker and offline-assets objects.
     * Only deviceProvider, voiceAssistantRepository and globalSettingsRepo are passed in shared.
     */
    fun getDevicePageComponent(globalSettingsRepo: GlobalSettingsRepo) =
        DevicePageComponent(
            HeadsetPreferences(MomentsApp.context),
            deviceProvider,
            ResourceProvider(),
            ConnectionAwareFwuCheckerImpl(),
            voiceAssistantRepository,
            OfflineAssetsRepositoryImpl(),
            globalSettingsRepo
        )
}
