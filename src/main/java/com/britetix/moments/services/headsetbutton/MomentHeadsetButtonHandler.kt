/*
 * Turns presses of a headset's moment-switch button into moment actions. init observes the
 * connection state through the data provider, bound to lifecycleOwner, so updates arrive only
 * while that owner is active. On connect, if the device reports moment switching as supported, one
 * ButtonEventCallback is registered for that device's switcher button. On disconnect, that
 * callback is removed. Each press either announces the current moment or selects the next one,
 * depending on whether smart sound detection is active.
 */
package com.britetix.moments.services.headsetbutton

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.britetix.moments.jabralib.connections.state.DeviceConnectionState
import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.devices.HeadsetData
import com.britetix.moments.jabralib.headset.button.ButtonEvent
import com.britetix.moments.jabralib.util.callbacks.Callback
import com.britetix.moments.smartsound.SmartSoundMomentDetector
import com.britetix.moments.ui.moments.utils.log

class MomentHeadsetButtonHandler(
    private val lifecycleOwner: LifecycleOwner,
    private val dataProvider: MomentHeadsetButtonDataProvider,
    private val momentDetector: SmartSoundMomentDetector
) {
    /**
     * Non-null only while a listener is registered, and it acts as the guard against registering
     * twice.
     */
    private var buttonEventCallback: ButtonEventCallback? = null

    /** Button event the current listener is registered for. */
    private var registeredButtonEvent: ButtonEvent? = null

    fun init() {
        dataProvider.headsetConnectionState.observe(lifecycleOwner, Observer {
            when (it) {
                is DeviceConnectionState.Connected -> {
                    // A device whose support value is anything other than Supported gets no
                    // listener.
                    val momentSwitchSupport = it.device.headsetData().momentSwitchSupport
                    (momentSwitchSupport as? HeadsetData.MomentSwitchSupport.Supported)?.run {
                        addMomentChangeButtonListener(
                            it.device,
                            momentSwitcherButton
                        ) { onButtonEvent() }
                    }
                }
                is DeviceConnectionState.Disconnected -> {
                    removeMomentChangeButtonListener(it.device)
                }
            }
        })
    }

    private fun addMomentChangeButtonListener(
        device: Device,
        momentSwitchButtonEvent: ButtonEvent,
        onButtonEvent: () -> Unit
    ) {
        // Only one registration exists at a time. A later Connected event while a callback is held
        // is ignored, even for another device, until a disconnect clears it.
        if (buttonEventCallback == null) {
            buttonEventCallback = ButtonEventCallback(onButtonEvent)
            registeredButtonEvent = momentSwitchButtonEvent
            buttonEventCallback?.run {
                device.registerButtonListener(momentSwitchButtonEvent, this)
            }
        }
    }

    private fun removeMomentChangeButtonListener(device: Device?) {
        if (buttonEventCallback != null && device != null) {
            // Removes the listener for the button event recorded at registration, falling back to
            // ANC_PRESS if none was recorded.
            device.removeButtonListener(registeredButtonEvent ?: ButtonEvent.ANC_PRESS, buttonEventCallback!!)
        }
        // Cleared even when the device is null, so the next connect registers afresh.
        buttonEventCallback = null
    }

    // While smart sound detection is active the button announces the current moment instead of switching
    internal fun onButtonEvent() {
        if (momentDetector.state.isActive) {
            dataProvider.announceCurrentMoment()
        } else {
            dataProvider.setNextMomentSelected()
        }
    }

    class ButtonEventCallback(private val onButtonEvent: () -> Unit) : Callback<ButtonEvent> {
        override fun onProvided(value: ButtonEvent) {
            onButtonEvent()
        }

        override fun onError(error: String) {
            log("Button event callback error: $error")
        }
    }
}
