/*
 * Turns device connection events from DeviceProvider into per-feature callbacks for up to two
 * listeners: a general ChangeListener and a PersonalizationChangeListener. A Connected event
 * starts a coroutine on the injected dispatcher. That coroutine remembers the device, starts
 * observing the shared firmware-update LiveData, asks each device handler whether its feature is
 * supported, and then sends onDeviceConnected followed by one batch of feature callbacks. A
 * Disconnected event is handled at once from the values HeadsetRepo stored for the last headset,
 * with most flags forced to false, and then stops the firmware-update observation. Callers
 * subscribe first and call unsubscribeFromChanges when done, which clears both listeners.
 */
package com.britetix.moments.ui.headset

import androidx.lifecycle.Observer
import com.britetix.moments.headset.HeadsetRepo
import com.britetix.moments.jabralib.connections.state.DeviceConnectionState
import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.devices.definition.isLanguageUpdateSupported
import com.britetix.moments.quickstartguide.QsgGuideRepository
import com.britetix.moments.ui.composev2.firmwareupdate.FWUStateFlow
import com.britetix.moments.ui.composev2.firmwareupdate.FWUStatus
import com.britetix.moments.ui.globalsettings.GetGlobalSettingsItemsUseCase
import com.britetix.moments.ui.home.discoverpage.UserManualComponent
import com.britetix.moments.ui.home.header.HeaderDataProvider
import com.britetix.moments.ui.util.ResourceProvider
import com.britetix.moments.ui.util.log
import com.britetix.moments.voiceassistant.alexa.VoiceAssistantRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineDispatcher

class HeadsetComponent(
    private val component: UserManualComponent,
    val headsetRepo: HeadsetRepo,
    private val deviceProvider: DeviceProvider,
    val headerDataProvider: HeaderDataProvider,
    private val resourceProvider: ResourceProvider,
    private val voiceAssistantRepository: VoiceAssistantRepository,
    private val qsgGuideRepository: QsgGuideRepository,
    private val getGlobalSettingsItems: GetGlobalSettingsItemsUseCase,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Main,
) {
    /**
     * Shared firmware-update status from FWUStateFlow; it is observed only between a handled
     * connect and disconnect, and getLastFWUState reads its current value.
     */
    private val fwuStateFlowLiveData = FWUStateFlow.getFwuStateFlowLiveData()

    /**
     * Each listener slot holds one subscriber, so a later subscribe call replaces the earlier
     * listener rather than adding a second one.
     */
    private var changeListener: ChangeListener? = null
    private var personalizationChangeListener: PersonalizationChangeListener? = null
    /**
     * Set when a Connected event's coroutine runs and not reset on disconnect in this class, so
     * getQsgSupportState keeps answering for the last connected device.
     */
    private var connectedDevice: Device? = null

    /**
     * Receives headset-wide events: name, connection, voice assistant, quick start guide, button
     * control, global settings and firmware update status.
     */
    interface ChangeListener {
        fun onVoiceAssistantSupportedChanged(voiceAssistantSupported: Boolean)

        fun onHasQuickStartGuideEnabledChange(hasQuickStartGuideEnabled: Boolean)

        fun onButtonControlChanged(isButtonControlSupported: Boolean)

        fun onDeviceNameChanged(name: String)

        fun onDeviceConnected(device: Device)

        fun onDeviceDisconnected()

        fun onFirmwareUpdateChanged(state: FWUStatus)

        fun onShowGlobalSettingsChanged(showGlobalSettings: Boolean)
    }

    /**
     * Receives per-feature support flags used for personalization screens, plus firmware update
     * status and the connected device.
     */
    interface PersonalizationChangeListener {
        fun onMySoundSupportChanged(mySoundSupported: Boolean)

        fun onMyControlsSupportChanged(myControlsSupported: Boolean)

        fun onFFANCSupportChanged(ffancSupported: Boolean)

        fun onSealTestSupportChanged(sealTestSupported: Boolean)

        fun onRenamingSupportChanged(renamingSupported: Boolean)

        fun onLanguageUpdateSupportChanged(languageUpdateSupported: Boolean)

        fun onSmartButtonSupportChanged(smartButtonSupported: Boolean)

        fun onConnectionModeSupportChanged(connectionModeSupported: Boolean)

        fun onMicrophoneQualityIndicatorSupportChanged(microphoneQualityIndicatorSupported: Boolean)

        fun onFirmwareUpdateChanged(state: FWUStatus)

        fun onFwuLockModeAvailable(fwuLocked: Boolean)

        fun onWindModeSupportedChanged(windModeSupported: Boolean)

        fun onDeviceConnected(device: Device)
    }

    /**
     * Fans one set of values out to the two listeners: name, voice assistant, quick start guide,
     * button control and global settings go only to changeListener, and the remaining feature
     * flags go only to personalizationChangeListener; a null listener simply skips its calls.
     */
    private fun notifySubscriberAboutHeadsetDetails(
        pid: Int,
        deviceName: String,
        sku: String,
        voiceAssistantSupport: Boolean,
        mySoundSupport: Boolean,
        myControlsSupport: Boolean,
        ffancSupport: Boolean,
        quickStartGuideSupport: Boolean,
        sealTestSupported: Boolean,
        buttonControlSupport: Boolean,
        renamingSupport: Boolean,
        languageUpdateSupport: Boolean,
        showGlobalSettings: Boolean,
        smartButtonSupport: Boolean,
        connectionModeSupport: Boolean,
        microphoneQualityIndicatorSupport: Boolean,
        fwuLockModeAvailable: Boolean,
        isWindModeSupported: Boolean,
    ) {
        changeListener?.onDeviceNameChanged(deviceName)
        changeListener?.onVoiceAssistantSupportedChanged(voiceAssistantSupport)
        changeListener?.onHasQuickStartGuideEnabledChange(quickStartGuideSupport)
        changeListener?.onButtonControlChanged(buttonControlSupport)
        changeListener?.onShowGlobalSettingsChanged(showGlobalSettings)
        personalizationChangeListener?.onMySoundSupportChanged(mySoundSupport)
        personalizationChangeListener?.onMyControlsSupportChanged(myControlsSupport)
        personalizationChangeListener?.onFFANCSupportChanged(ffancSupport)
        personalizationChangeListener?.onSealTestSupportChanged(sealTestSupported)
        personalizationChangeListener?.onRenamingSupportChanged(renamingSupport)
        personalizationChangeListener?.onLanguageUpdateSupportChanged(languageUpdateSupport)
        personalizationChangeListener?.onSmartButtonSupportChanged(smartButtonSupport)
        personalizationChangeListener?.onConnectionModeSupportChanged(connectionModeSupport)
        personalizationChangeListener?.onMicrophoneQualityIndicatorSupportChanged(
            microphoneQualityIndicatorSupport,
        )
        personalizationChangeListener?.onFwuLockModeAvailable(fwuLockModeAvailable)
        personalizationChangeListener?.onWindModeSupportedChanged(isWindModeSupported)
    }

    /**
     * Kept as a field so the same observer instance can be added on connect and removed on
     * disconnect; each status is forwarded to both listeners.
     */
    private val fwuStateFlowObserver =
        Observer<FWUStatus> {
            log("FWU HeadsetComponent state observer -> $it")
            changeListener?.onFirmwareUpdateChanged(it)
            personalizationChangeListener?.onFirmwareUpdateChanged(it)
        }

    /**
     * Connected and Disconnected are the only states acted on; any other DeviceConnectionState is
     * ignored.
     */
    private fun onDeviceConnectionStateChanged(deviceConnectionState: DeviceConnectionState) {
        if (deviceConnectionState is DeviceConnectionState.Connected) {
            // A fresh scope is created per event, and with the default Main dispatcher every query
            // and listener callback below runs on the main thread.
            CoroutineScope(dispatcher).launch {
                connectedDevice = deviceConnectionState.device
                val name = deviceConnectionState.device.infoHandler.productName
                val isVoiceAssistantSupported =
                    voiceAssistantRepository.isVoiceAssistantSupportedForDevice(
                        deviceConnectionState.device,
                    )

                // observeForever has no lifecycle owner, so the matching removeObserver on
                // disconnect is what stops delivery; adding the same observer instance again is
                // ignored by LiveData.
                fwuStateFlowLiveData.observeForever(fwuStateFlowObserver)

                val isQuickStartEnabled =
                    qsgGuideRepository.isQsgSupportedForDevice(
                        deviceConnectionState.device,
                    )

                // A failed SKU lookup becomes an empty string, so the value is never null.
                val currentDeviceSku =
                    deviceConnectionState.device.infoHandler
                        .getSKU()
                        .successOrNull() ?: ""

                // My Sound support is taken from the reported state's supported flag directly,
                // with no failure fallback.
                val deviceHasMySoundSupport =
                    deviceConnectionState.device.mySoundHandler
                        .getMySoundState()
                        .supported
                // This successOrNull ?: false pattern, repeated below, treats a failed query the
                // same as an unsupported feature.
                val deviceHasMyControlsSupport =
                    deviceConnectionState.device.myControlsHandler
                        .isSupported()
                        .successOrNull() ?: false
                val deviceHasFFANCSupport =
                    deviceConnectionState.device.ffancHandler
                        .isSupported()
                        .successOrNull() ?: false
                val isSealTestSupported =
                    deviceConnectionState.device.featureSupportHandler
                        .isSealTestSupported()
                        .successOrNull() ?: false
                val isButtonControlSupported =
                    deviceConnectionState.device.featureSupportHandler
                        .isButtonControlSupported()
                        .successOrNull() ?: false
                val isRenamingSupported =
                    deviceConnectionState.device.renamingHandler
                        .isSupported()
                        .successOrNull() ?: false
                val isFirmwareLanguageUpdateSupported =
                    deviceConnectionState.device
                        .definition
                        .isLanguageUpdateSupported()
                // Global settings are shown whenever the use case returns at least one item.
                val showGlobalSettings = getGlobalSettingsItems().isNotEmpty()

                // These handlers return a plain Boolean, so no failure fallback is applied.
                val isSmartButtonSupported =
                    deviceConnectionState.device.smartButtonHandler
                        .isSupported()

                val isConnectionModeSupported =
                    deviceConnectionState.device.connectionModeHandler
                        .isSupported()

                val isMicrophoneQualityIndicatorSupported =
                    deviceConnectionState.device.microphoneQualityIndicatorHandler.isSupported()

                val fwuLockModeAvailable =
                    deviceConnectionState.device.firmwareInfoHandler.isFirmwareLockEnabled().successOrNull() ?: false

                val isWindModeSupported =
                    deviceConnectionState.device.featureSupportHandler.isWindModeSupported().successOrNull() ?: false

                // onDeviceConnected is sent before the feature flags, so listeners already have
                // the device when the per-feature callbacks arrive.
                changeListener?.onDeviceConnected(deviceConnectionState.device)
                personalizationChangeListener?.onDeviceConnected(deviceConnectionState.device)

                notifySubscriberAboutHeadsetDetails(
                    deviceConnectionState.device.infoHandler.productId.pid,
                    name,
                    currentDeviceSku,
                    isVoiceAssistantSupported,
                    deviceHasMySoundSupport,
                    deviceHasMyControlsSupport,
                    deviceHasFFANCSupport,
                    isQuickStartEnabled,
                    isSealTestSupported,
                    isButtonControlSupported,
                    isRenamingSupported,
                    isFirmwareLanguageUpdateSupported,
                    showGlobalSettings,
                    isSmartButtonSupported,
                    isConnectionModeSupported,
                    isMicrophoneQualityIndicatorSupported,
                    fwuLockModeAvailable,
                    isWindModeSupported,
                )
            }
        }

        // Unlike connect, this branch runs synchronously on the caller's thread.
        if (deviceConnectionState is DeviceConnectionState.Disconnected) {
            // If any repo read below throws, the catch swallows it, and neither the disconnect
            // callbacks nor the observer removal happen.
            try {
                // The stored product id is converted with toInt before use.
                val lastSeenHeadsetPID = headsetRepo.lastConnectedHeadsetProductId.toInt()
                val lastSeenHeadsetId = headsetRepo.lastConnectedHeadsetId
                val lastSeenHeadsetSku = headsetRepo.getSkuById(lastSeenHeadsetId)
                val lastSeenHeadsetName = headsetRepo.getNameById(lastSeenHeadsetId)
                val lastSeenHeadsetHasMySoundSupport = headsetRepo.lastConnectedHeadsetHasMySoundSupport
                val lastSeenHeadsetHasQuickStartGuideEnabled = headsetRepo.lastConnectedHeadsetHasQuickStartGuideEnabled
                val lastSeenHeadsetHasMyControlsSupport = headsetRepo.lastConnectedHeadsetHasMyControlsSupport
                val lastSeenHeadsetHasSealTestSupport = headsetRepo.lastConnectedHeadsetHasSealTestSupport

                // Only the general listener gets a disconnect notice, because the personalization
                // interface declares no such callback.
                changeListener?.onDeviceDisconnected()
                // Replays the stored name, SKU, My Sound, My Controls, quick start guide and seal
                // test flags for the last headset; every other flag, including voice assistant, is
                // reported as false.
                notifySubscriberAboutHeadsetDetails(
                    lastSeenHeadsetPID,
                    lastSeenHeadsetName,
                    lastSeenHeadsetSku,
                    false,
                    lastSeenHeadsetHasMySoundSupport,
                    lastSeenHeadsetHasMyControlsSupport,
                    false,
                    lastSeenHeadsetHasQuickStartGuideEnabled,
                    lastSeenHeadsetHasSealTestSupport,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                )
                // Observation stops only after the listeners have received the disconnected state.
                fwuStateFlowLiveData.removeObserver(fwuStateFlowObserver)
            } catch (e: Exception) {
                // ignore
            }
        }
    }

    /**
     * Delegates straight to the user manual component.
     */
    fun cancelUserManualDownload() = component.cancelUserManualDownload()

    /**
     * Returns null if the LiveData has never held a value.
     */
    fun getLastFWUState(): FWUStatus? = fwuStateFlowLiveData.value

    /**
     * Null until a Connected event has been handled; after that, the quick start guide check runs
     * fresh for the remembered device.
     */
    fun getQsgSupportState(): Boolean? = connectedDevice?.let { qsgGuideRepository.isQsgSupportedForDevice(it) }

    /**
     * Depends on whether the provider remembers any device, not on whether one is connected now.
     */
    fun hasKnownDevice(): Boolean = deviceProvider.lastConnectedDevice != null

    /**
     * Replaces the general listener and registers the connection handler, so callbacks start with
     * the next connection event.
     */
    fun subscribeToChanges(changeListener: ChangeListener) {
        this.changeListener = changeListener
        deviceProvider.addDeviceConnectionStateChangeListener(::onDeviceConnectionStateChanged)
    }

    /**
     * Registers the same handler reference as subscribeToChanges, so both listeners are driven by
     * the same handler.
     */
    fun subscribeToPersonalizationChanges(changeListener: PersonalizationChangeListener) {
        this.personalizationChangeListener = changeListener
        deviceProvider.addDeviceConnectionStateChangeListener(::onDeviceConnectionStateChanged)
    }

    /**
     * Removes the handler and clears both listener slots, even when only one of them was
     * subscribed.
     */
    fun unsubscribeFromChanges() {
        deviceProvider.removeDeviceConnectionStateChangeListener(::onDeviceConnectionStateChanged)
        changeListener = null
        personalizationChangeListener = null
    }
}
