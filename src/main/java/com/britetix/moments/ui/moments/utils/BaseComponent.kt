/*
 * Relays a connected headset's firmware-update outcome to a single subscriber. subscribeToChanges
 * stores the subscriber, registers headset connection callbacks and a moment-selection callback on
 * the engine. The first connected device gets firmwareStateRelay attached to its state machine.
 * Its state changes flow through onDeviceStateChanged and onFirmwareUpdateEnded to the subscriber,
 * either as a success dialog or as the update screen. unsubscribeFromChanges removes the same
 * member references, detaches the relay, and clears the device and the subscriber, so the two
 * calls are meant to be paired.
 */
package com.britetix.moments.ui.moments.utils

import android.content.Context
import android.os.Build
import android.os.PowerManager
import com.britetix.moments.R
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.app.meta.FeatureToggles
import com.britetix.moments.jabralib.HeadsetManager
import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.headset.statemachine.FullState
import com.britetix.moments.jabralib.headset.statemachine.StateObserver
import com.britetix.moments.ui.moments.MomentsEngine
import com.britetix.moments.ui.moments.test.models.Moment

class BaseComponent(private val momentsEngine: MomentsEngine) {
    interface Subscriber {
        fun showUpdateSuccessfulDialog(messageStringRes: Int)
        fun openDeviceUpdateScreen()
        fun showBatteryOptimizationPrompt()
    }

    var device: Device? = null
    private var subscriber: Subscriber? = null
    /**
     * Attached to the tracked device's state machine; forwards only non-null new states and
     * ignores the old state and the event.
     */
    private val firmwareStateRelay = object : StateObserver<Device.State, Device.Event> {
        override fun onStateChanged(
            oldState: FullState<Device.State>?,
            newState: FullState<Device.State>?,
            event: Device.Event?,
        ) {
            if (newState != null) {
                onDeviceStateChanged(newState)
            }
        }
    }

    /**
     * Replaces any earlier subscriber rather than adding a second one.
     */
    fun subscribeToChanges(subscriber: Subscriber) {
        this.subscriber = subscriber
        HeadsetManager.addHeadsetConnectionListener(
            ::onDeviceConnected,
            ::onDeviceEvent,
            ::onDeviceDisconnected,
        )
        // The registered callback does nothing, so the subscription exists only for the engine to
        // hold while this component is subscribed.
        momentsEngine.subscribeToMomentSelectionChanged(::keepMomentsEngineStayinAlive, false)
    }

    fun unsubscribeFromChanges() {
        momentsEngine.unsubscribeFromMomentSelectionChanged(::keepMomentsEngineStayinAlive)
        HeadsetManager.removeHeadsetConnectionListener(
            ::onDeviceConnected,
            ::onDeviceEvent,
            ::onDeviceDisconnected,
        )
        // Detaching before dropping the reference stops the old state machine from calling back
        // into this component after unsubscribing.
        device?.stateMachine?.removeObserver(firmwareStateRelay)
        device = null
        subscriber = null
    }

    private fun onDeviceConnected(device: Device) {
        // Only the first connected device is tracked; later connections are ignored until
        // onDeviceDisconnected clears the field.
        if (this.device == null) {
            this.device = device
            device.stateMachine?.addObserver(firmwareStateRelay, true)
        }
    }

    private fun onDeviceDisconnected() {
        // Takes no device argument, so whichever device is held is detached and cleared.
        device?.stateMachine?.removeObserver(firmwareStateRelay)
        device = null
    }

    private fun onDeviceEvent(event: Device.ConnectionEvent) {
        // Other connection events are ignored.
        if (event == Device.ConnectionEvent.ASSETS_NOT_AVAILABLE) {
            log("Resolving no assets...")
            NoAssetsAvailableResolver.resolve()
        }
    }

    private fun onDeviceStateChanged(newState: FullState<Device.State>) {
        // Both checks run independently, so a state holding both flags would handle the failure
        // first and then the success. On failure, RETRY is sent to the state machine and then the
        // update screen is opened.
        if (newState.contains(Device.State.UPDATE_FAILED)) {
            device?.stateMachine?.event(Device.Event.RETRY)
            onFirmwareUpdateEnded(false, false)
        }
        if (newState.contains(Device.State.UPDATE_SUCCEEDED)) {
            // For example, UPDATE_SUCCEEDED together with DOING_LANGUAGE_UPDATE selects the
            // language message, while UPDATE_SUCCEEDED alone selects the firmware message.
            if (newState.contains(Device.State.DOING_LANGUAGE_UPDATE)) {
                onFirmwareUpdateEnded(true, true)
            } else {
                onFirmwareUpdateEnded(true, false)
            }
            // OK is sent only after the dialog has been requested from the subscriber.
            device?.stateMachine?.event(Device.Event.OK)
        }
    }

    private fun onFirmwareUpdateEnded(successful: Boolean, languageUpdate: Boolean) {
        // A failure opens the update screen whatever languageUpdate says.
        if (successful.not()) {
            subscriber?.openDeviceUpdateScreen()
        } else {
            showUpdateSuccessfulDialog(languageUpdate)
        }
    }

    private fun showUpdateSuccessfulDialog(isLanguageUpdate: Boolean) {
        val messageRes =
            if (isLanguageUpdate) R.string.language_update_success_dialog_message else R.string.fwu_update_success_dialog_message
        subscriber?.showUpdateSuccessfulDialog(messageRes)
    }

    private fun keepMomentsEngineStayinAlive(moment: Moment) {
        // Deliberately empty
    }

    private fun checkBatteryOptimization() {
        if (FeatureToggles.UiFeatures.isBatteryOptimizationHelpEnabled().not()) {
            return
        }

        // isIgnoringBatteryOptimizations is only supported from API 23
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return
        }

        val powerManager = MomentsApp.context.getSystemService(Context.POWER_SERVICE) as PowerManager
        if (powerManager.isIgnoringBatteryOptimizations(MomentsApp.context.packageName).not()) {
            subscriber?.showBatteryOptimizationPrompt()
        }
    }
}
