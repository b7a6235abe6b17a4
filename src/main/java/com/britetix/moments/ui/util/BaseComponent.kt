/*
 * Connects a UI subscriber to headset connection state, connection events and the firmware-update
 * success flag. subscribeToChanges stores the subscriber and registers three listeners, and
 * unsubscribeFromChanges removes them and clears the stored state, so the two calls are meant to
 * be paired. Connection changes keep track of the device and, once the update success dialog is
 * due, may delete the stored FFANC activation flag; a disconnect hides the success dialog. A true
 * value from the success LiveData starts a coroutine that shows either an LE Audio re-pair dialog
 * or a plain success dialog. ASSETS_NOT_AVAILABLE events are handed to NoAssetsAvailableResolver.
 */
package com.britetix.moments.ui.util

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.britetix.moments.R
import com.britetix.moments.headset.HeadsetPreferences
import com.britetix.moments.jabralib.connections.state.DeviceConnectionState
import com.britetix.moments.jabralib.devices.ConnectionEvent
import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.devices.definition.canUpdateToLEAudio
import com.britetix.moments.jabralib.devices.definition.firstLEAudioFirmware
import com.britetix.moments.jabralib.meta.DeviceToggle
import com.britetix.moments.ui.composev2.firmwareupdate.FWUStateFlow
import com.britetix.moments.ui.composev2.firmwareupdate.state.FirmwareFlow
import com.britetix.moments.ui.composev2.firmwareupdate.state.toDeviceDataOrNull
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BaseComponent @javax.inject.Inject constructor(
    private val deviceProvider: DeviceProvider,
    private val headsetPreferences: HeadsetPreferences
) {
    /**
     * Set from the first Connected state seen while it is null, so later Connected states do not
     * replace it; it is cleared on Disconnected and on unsubscribe.
     */
    var device: Device? = null
    private var subscriber: Subscriber? = null
    private val fwuShowSuccessDialogFlowLiveData: LiveData<Boolean> =
        FWUStateFlow.getShowSuccessDialogFlowLiveData()
    /**
     * Kept in a field so that removeObserver receives the same instance that observeForever
     * registered.
     */
    private val fwuShowSuccessDialogFlowObserver =
        Observer<Boolean> { isShowed ->
            handleShowSuccessDialogFlow(isShowed)
        }

    private fun onDeviceConnectionStateChanged(deviceConnectionState: DeviceConnectionState) {
        if (deviceConnectionState is DeviceConnectionState.Connected) {
            // Once a device is held, it is kept until a Disconnected state clears it.
            if (device == null) {
                device = deviceConnectionState.device
            }

            val isShowSuccessDialog = FWUStateFlow.getInstance().isShowSuccessDialog()
            log("FWU BaseComponent isShowSuccessDialog $isShowSuccessDialog")

            if (isShowSuccessDialog) {
                // Only products with this toggle run the check, and the check runs on the main
                // dispatcher after this method has returned.
                if (DeviceToggle.DeleteFFANCActivationAfterImprovedFirmwareUpdate.isSupported(device!!.productId)) {
                    CoroutineScope(Dispatchers.Main).launch {
                        // Falls back to "0.0.0" when no firmware-change data or version is
                        // available.
                        val newFirmwareVersion = device?.toDeviceDataOrNull(FirmwareFlow.FIRMWARE_CHANGE)?.newFirmware?.version ?: "0.0.0"
                        val savedFwVersion = headsetPreferences.getFirmwareUpdateFromById(headsetPreferences.lastConnectedHeadsetId)
                        // The flag is deleted only when isLaterThan holds for the new version
                        // against "2.0.8" and also for "2.0.8" against the version saved for the
                        // last connected headset.
                        if (newFirmwareVersion.isLaterThan("2.0.8") &&
                            "2.0.8".isLaterThan(savedFwVersion)
                        ) {
                            headsetPreferences.deleteHasFFANCBeenActivatedForId(headsetPreferences.lastConnectedHeadsetId)
                        }
                    }
                }
            }
        } else if (deviceConnectionState is DeviceConnectionState.Disconnected) {
            device = null
            // The safe call does nothing if no subscriber is registered.
            subscriber?.hideUpdateSuccessfulDialog()
        }
    }
    private fun onDeviceEvent(event: ConnectionEvent) {
        if (event == ConnectionEvent.ASSETS_NOT_AVAILABLE) {
            log("Resolving no assets...")
            NoAssetsAvailableResolver.resolve()
        }
    }

    fun subscribeToChanges(subscriber: Subscriber) {
        this.subscriber = subscriber

        deviceProvider.addDeviceConnectionStateChangeListener(::onDeviceConnectionStateChanged)
        deviceProvider.addConnectionEventChangeListener(::onDeviceEvent)
        // observeForever is not bound to a lifecycle, so the observer keeps firing until
        // unsubscribeFromChanges removes it.
        fwuShowSuccessDialogFlowLiveData.observeForever(fwuShowSuccessDialogFlowObserver)
    }

    fun unsubscribeFromChanges() {
        subscriber = null

        deviceProvider.removeDeviceConnectionStateChangeListener(::onDeviceConnectionStateChanged)
        deviceProvider.removeConnectionEventChangeListener(::onDeviceEvent)
        fwuShowSuccessDialogFlowLiveData.removeObserver(fwuShowSuccessDialogFlowObserver)
        // Disconnects are not seen while unsubscribed; the next subscribe replays the current device.
        device = null
    }

    private fun handleShowSuccessDialogFlow(isShowed: Boolean) {
        // Only true values lead to a dialog; false values are ignored.
        if (!isShowed) {
            return
        }

        // The subscriber is read only when the coroutine runs, so if it has been cleared in the
        // meantime, no dialog appears.
        CoroutineScope(Dispatchers.Main).launch {
            // Uses the provider's current connected device rather than the cached device field,
            // and shows nothing when none is connected.
            val device = deviceProvider.connectedDevice ?: return@launch
            val productName = device.infoHandler.productName
            val firmwareVersion =
                device.firmwareInfoHandler.getCurrentFirmwareVersion().successOrNull() ?: "0.0.0"
            // The re-pair dialog is used only for definitions that can update to LE Audio when the
            // current firmware counts as later than that definition's first LE Audio firmware.
            if (device.definition.canUpdateToLEAudio &&
                firmwareVersion.isLaterThan(device.definition.firstLEAudioFirmware)
            ) {
                subscriber?.showLEAUpdateSuccessfulDialog(
                    deviceName = productName,
                    title = getString(R.string.fwu_popup_device_update_success_hdr, productName),
                    message = getString(R.string.fwu_popup_le_audio_re_pair_required_txt),
                    positiveButtonText = getString(R.string.common_learn_more_btn),
                    negativeButtonText = getString(R.string.common_dismiss_btn)

                )
            } else {
                subscriber?.showUpdateSuccessfulDialog(
                    message = getString(R.string.fwu_popup_device_update_success_hdr, productName)
                )
            }
        }
    }

    interface Subscriber {
        fun showUpdateSuccessfulDialog(message: String)
        fun hideUpdateSuccessfulDialog()

        fun showLEAUpdateSuccessfulDialog(
            deviceName: String,
            title: String,
            message: String,
            positiveButtonText: String,
            negativeButtonText: String
        )
    }
}
