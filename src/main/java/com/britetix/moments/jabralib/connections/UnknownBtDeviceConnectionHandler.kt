/*
 * Connects to a Bluetooth device once the SDK connection manager becomes available, and to devices
 * that attach later. Setting britetixConnectionManagerState, directly or through
 * onBritetixConnectionManagerStateChanged, drives everything. Available registers
 * onBTDeviceConnectionStateChanged for Bluetooth events and at once tries a connect. Error or
 * Unavailable fires onBritetixConnectionManagerDisconnected. Each connect hands
 * britetixDeviceConnectionStateListener to the device so its updates reach the owner, and
 * Bluetooth connects and disconnects are recorded through DeviceConnectionLogger.
 */
package com.britetix.moments.jabralib.connections

import com.britetix.moments.jabralib.connections.state.DeviceBTConnectionState
import com.britetix.moments.jabralib.connections.state.BritetixConnectionManagerState
import com.britetix.moments.jabralib.connections.state.BritetixDeviceConnectionState
import com.britetix.moments.jabralib.extensions.connectAndRegisterForConnectionUpdates
import com.britetix.moments.jabralib.extensions.findVoiceOrMediaOrLEAudioConnectedDevice
import com.britetix.moments.jabralib.extensions.registerBTDeviceConnectionStateListener
import com.britetix.moments.jabralib.util.LogTag
import com.britetix.moments.jabralib.util.log

class UnknownBtDeviceConnectionHandler(
    private val deviceConnectionLogger: DeviceConnectionLogger,
) {
    var britetixConnectionManagerState: BritetixConnectionManagerState =
        BritetixConnectionManagerState.Unavailable
        set(britetixConnectionManagerState) {
            // Stored before the branches run so the connect attempt below sees the new Available
            // state; setting Available again registers one more Bluetooth listener.
            field = britetixConnectionManagerState
            log("BritetixConnectionManager: $britetixConnectionManagerState", LogTag.DEVICE_CONNECTION)
            when (britetixConnectionManagerState) {
                is BritetixConnectionManagerState.Available -> {
                    britetixConnectionManagerState.britetixConnectionManager.registerBTDeviceConnectionStateListener {
                        onBTDeviceConnectionStateChanged(it)
                    }
                    connectToAvailableBTDevice()
                }
                is BritetixConnectionManagerState.Error, BritetixConnectionManagerState.Unavailable -> {
                    onBritetixConnectionManagerDisconnected()
                }
            }
        }

    /**
     * Passed to each device at connect time, so reassigning it later only reaches devices
     * connected afterwards.
     */
    var britetixDeviceConnectionStateListener: (BritetixDeviceConnectionState) -> Unit = {
        // no op
    }
    /**
     * Runs on every Error or Unavailable assignment, repeated ones included.
     */
    var onBritetixConnectionManagerDisconnected: () -> Unit = {
        // no op
    }

    private fun connectToAvailableBTDeviceIgnoringIncorrectBtleDevices() {
        with(britetixConnectionManagerState) {
            // Any state other than Available does nothing; when no voice, media or LE Audio device
            // is found, the ?. call skips the connect.
            if (this is BritetixConnectionManagerState.Available) {
                britetixConnectionManager.findVoiceOrMediaOrLEAudioConnectedDevice()?.connectAndRegisterForConnectionUpdates(britetixDeviceConnectionStateListener)
            }
        }
    }

    fun connectToAvailableBTDevice() {
        log("Connect To Available BTDevice", LogTag.DEVICE_CONNECTION)
        connectToAvailableBTDeviceIgnoringIncorrectBtleDevices()
    }

    fun onBTDeviceConnectionStateChanged(deviceBTConnectionState: DeviceBTConnectionState) {
        when (deviceBTConnectionState) {
            is DeviceBTConnectionState.BluetoothConnected -> {
                deviceConnectionLogger.logEvent(
                    DeviceConnectionLogger.Event.UnknownDeviceBTConnected(
                        deviceBTConnectionState.britetixDevice.id
                    )
                )
                log(
                    "on BTDevice Connection Changed: $deviceBTConnectionState",
                    LogTag.DEVICE_CONNECTION
                )
                // A device attaching after startup is connected with the same listener as the
                // startup path.
                deviceBTConnectionState.britetixDevice.connectAndRegisterForConnectionUpdates(britetixDeviceConnectionStateListener)
            }
            is DeviceBTConnectionState.BluetoothDisconnected -> {
                deviceConnectionLogger.logEvent(
                    DeviceConnectionLogger.Event.UnknownDeviceBTDisconnected(
                        deviceBTConnectionState.britetixDevice.id
                    )
                )
                // Disconnects are only recorded and logged; nothing is torn down here.
                log(
                    "on BTDevice Connection Changed: $deviceBTConnectionState (Ignoring)",
                    LogTag.DEVICE_CONNECTION
                )
            }
            is DeviceBTConnectionState.Error -> {
                log(
                    "on BTDevice Connection Changed: $deviceBTConnectionState (Ignoring)",
                    LogTag.DEVICE_CONNECTION
                )
            }
        }
    }

    fun onBritetixConnectionManagerStateChanged(
        britetixConnectionManagerState: BritetixConnectionManagerState,
    ) {
        // Goes through the property setter, so this triggers the same registration or disconnect
        // handling.
        this.britetixConnectionManagerState = britetixConnectionManagerState
    }
}
