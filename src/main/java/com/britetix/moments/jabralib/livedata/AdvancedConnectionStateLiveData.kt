/*
 * Merges four event sources into one AdvancedConnectionState held as the LiveData value: Bluetooth
 * adapter state, Bluetooth device connection broadcasts, unsupported-device connection state and
 * native device connection state. Each handler reads the current value and decides whether its
 * event moves the state, so the result depends on the order in which events arrive. Native
 * Configuring and Connected events override any state, and Bluetooth off overrides any state.
 * Broadcast and unsupported-device events are ignored once a native device is configuring or
 * connected. Listeners are attached only while the LiveData has active observers, and the last
 * value is kept between those periods.
 */
package com.britetix.moments.jabralib.livedata

import androidx.lifecycle.MutableLiveData
import com.britetix.moments.jabralib.bluetooth.BluetoothState
import com.britetix.moments.jabralib.bluetooth.BluetoothStateHandler
import com.britetix.moments.jabralib.connections.broadcasts.BtDeviceConnectionBroadcast
import com.britetix.moments.jabralib.connections.broadcasts.BtDeviceConnectionBroadcastHandler
import com.britetix.moments.jabralib.connections.broadcasts.UnsupportedDeviceHandler
import com.britetix.moments.jabralib.connections.state.DeviceConnectionState
import com.britetix.moments.jabralib.connections.unsupported.UnsupportedDeviceConnectionState
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.util.log

/**
 * The value starts as null before any event arrives, and every when block treats null as an
 * unknown state next to the named states.
 */
class AdvancedConnectionStateLiveData(
    private val bluetoothStateHandler: BluetoothStateHandler,
    private val broadcastHandler: BtDeviceConnectionBroadcastHandler,
    private val unsupportedDeviceHandler: UnsupportedDeviceHandler,
    private val deviceProvider: DeviceProvider,
) : MutableLiveData<AdvancedConnectionState>() {

    /**
     * Each bound reference is created once and kept in a field, so onInactive passes the handlers
     * the same listener instances that onActive registered.
     */
    private val onBluetoothStateChangedListener =
        ::onBluetoothStateChanged
    private val onDeviceConnectionBroadcastListener =
        ::onDeviceConnectionBroadcast
    private val onUnsupportedDeviceConnectionStateChangedListener =
        ::onUnsupportedDeviceConnectionStateChanged
    private val onDeviceConnectionStateChangedListener =
        ::onDeviceConnectionStateChanged

    /**
     * Bluetooth off replaces any state, including a connected native device. Bluetooth on only
     * moves the state out of BluetoothOff or unknown.
     */
    internal fun onBluetoothStateChanged(bluetoothState: BluetoothState) {
        log("bluetoothState = $bluetoothState")
        when (bluetoothState) {
            BluetoothState.BluetoothOff -> {
                value = AdvancedConnectionState.BluetoothOff
            }
            // For example, if the value is DeviceConnected when an on event arrives, the value
            // stays DeviceConnected and the device is not downgraded to BluetoothOn.
            BluetoothState.BluetoothOn -> when (value) {
                AdvancedConnectionState.BluetoothOff, null -> {
                    value = AdvancedConnectionState.BluetoothOn
                }
                AdvancedConnectionState.BluetoothOn -> Unit // ignore
                AdvancedConnectionState.BTDeviceConnected -> Unit // ignore
                else -> Unit // ignore
            }
        }.also { Unit }
    }

    internal fun onDeviceConnectionBroadcast(connectionBroadcast: BtDeviceConnectionBroadcast) {
        log("connectionBroadcast = $connectionBroadcast")
        when (connectionBroadcast) {
            BtDeviceConnectionBroadcast.BtDeviceConnected -> {
                // A generic connected broadcast is the coarsest connected signal. For example,
                // BtDeviceDisconnected followed by this broadcast gives BTDeviceConnected. A later
                // native or unsupported-device event can then refine that state.
                when (value) {
                    // If the current state is unknown or after bluetooth off/on broadcasts, then
                    // set the connection state to BTDeviceConnected
                    null, AdvancedConnectionState.BluetoothOff,
                    AdvancedConnectionState.BluetoothOn, is AdvancedConnectionState
                    .BtDeviceDisconnected,
                    -> {
                        value = AdvancedConnectionState.BTDeviceConnected
                    }
                    is AdvancedConnectionState.UnsupportedDeviceConnected,
                    AdvancedConnectionState.BTDeviceConnected, is AdvancedConnectionState
                    .DeviceConfiguring,
                    is AdvancedConnectionState.DeviceConnected,
                    -> {
                        // Ignore BtDeviceConnected broadcasts when unsupported device is connected
                        // Ignore if the device is already configuring/connected
                        // Unsupported devices are set to connected state by receiving
                        // UnsupportedDeviceConnected connection state event
                    }
                }.also { Unit }
            }
            BtDeviceConnectionBroadcast.BtDeviceDisconnected -> {
                // A generic disconnect only acts when nothing more specific than BTDeviceConnected
                // is known. Specific states wait for their own disconnect events.
                when (value) {
                    // Ignore if bluetooth is off or already disconnected
                    AdvancedConnectionState.BluetoothOff,
                    AdvancedConnectionState.BluetoothOn,
                    is AdvancedConnectionState.BtDeviceDisconnected,
                    -> Unit
                    is AdvancedConnectionState.UnsupportedDeviceConnected,
                    is AdvancedConnectionState.DeviceConfiguring,
                    is AdvancedConnectionState.DeviceConnected,
                    -> {
                        // Unsupported and native devices are handled by their own
                        // connection state events.
                    }
                    AdvancedConnectionState.BTDeviceConnected, null -> {
                        // If there is no configuring or connected events,
                        // then fall back to BluetoothOn.
                        value = AdvancedConnectionState.BluetoothOn
                    }
                }.also { Unit }
            }
        }.also { Unit }
    }

    /**
     * Native device events have the highest priority. Configuring and Connected are applied
     * whatever the current value is.
     */
    internal fun onDeviceConnectionStateChanged(deviceConnectionState: DeviceConnectionState) {
        log("deviceConnectionState = $deviceConnectionState")
        when (deviceConnectionState) {
            is DeviceConnectionState.Configuring -> {
                // The device object is kept in the state so observers can reach it while it is
                // still configuring.
                value = AdvancedConnectionState.DeviceConfiguring(deviceConnectionState.device)
            }
            is DeviceConnectionState.Connected -> {
                value = AdvancedConnectionState.DeviceConnected(deviceConnectionState.device)
            }
            is DeviceConnectionState.Disconnected -> {
                // The handler is queried at call time rather than the held value being checked. A
                // disconnect caused by turning Bluetooth off therefore ends in BluetoothOff
                // instead of BtDeviceDisconnected, even if the value was still DeviceConnected.
                value = if (bluetoothStateHandler.getBluetoothState() == BluetoothState.BluetoothOff)
                    AdvancedConnectionState.BluetoothOff
                else
                    AdvancedConnectionState.BtDeviceDisconnected
            }
            is DeviceConnectionState.Error -> {
                // Unlike Disconnected, an error never produces BtDeviceDisconnected. It only
                // lowers a connected-type state to BluetoothOn.
                when (value) {
                    /*
                     * If current state is null, BluetoothOn, BluetoothOff or BtDeviceDisconnected,
                     * then the subsequent error event is ignored. Otherwise the state falls back
                     * to BluetoothOn.
                     */
                    null, AdvancedConnectionState.BluetoothOff, AdvancedConnectionState
                    .BluetoothOn, is AdvancedConnectionState.BtDeviceDisconnected,
                    -> {
                        // Ignore error event
                    }
                    AdvancedConnectionState.BTDeviceConnected,
                    is AdvancedConnectionState.UnsupportedDeviceConnected,
                    is AdvancedConnectionState.DeviceConfiguring,
                    is AdvancedConnectionState.DeviceConnected,
                    -> {
                        value = AdvancedConnectionState.BluetoothOn
                    }
                }
            }
        }.also { Unit }
    }

    internal fun onUnsupportedDeviceConnectionStateChanged(
        unsupportedDeviceConnectionState: UnsupportedDeviceConnectionState,
    ) {
        log("unsupportedDeviceConnectionState = $unsupportedDeviceConnectionState")
        when (unsupportedDeviceConnectionState) {
            // BTDeviceConnected is also lowered here, because that state may have come from the
            // same link whose unsupported-device disconnect is being reported.
            UnsupportedDeviceConnectionState.UnsupportedDeviceDisconnected -> {
                when (value) {
                    // Ignore if bluetooth is off or already disconnected
                    AdvancedConnectionState.BluetoothOff, AdvancedConnectionState
                    .BluetoothOn, null, is AdvancedConnectionState.BtDeviceDisconnected,
                    -> Unit
                    AdvancedConnectionState.BTDeviceConnected,
                    is AdvancedConnectionState.UnsupportedDeviceConnected,
                    -> {
                        value = AdvancedConnectionState.BluetoothOn
                    }
                    is AdvancedConnectionState.DeviceConfiguring,
                    is AdvancedConnectionState.DeviceConnected,
                    -> {
                        // Don't set BluetoothOn on unsupported disconnected events
                        // when a native device is connected
                    }
                }.also { }
            }
            is UnsupportedDeviceConnectionState.UnsupportedDeviceConnected -> {
                // After a native disconnect, the value stays BtDeviceDisconnected and this event
                // is dropped. A BtDeviceConnected broadcast must first move the state to
                // BTDeviceConnected before an unsupported device can be recorded.
                when (value) {
                    // Ignore if already connected
                    is AdvancedConnectionState.UnsupportedDeviceConnected -> Unit
                    is AdvancedConnectionState.BtDeviceDisconnected -> Unit
                    AdvancedConnectionState.BluetoothOff,
                    AdvancedConnectionState.BluetoothOn,
                    AdvancedConnectionState.BTDeviceConnected,
                    null,
                    -> {
                        // Only the productId from the event is carried into the state. A second
                        // connected event with a different productId is ignored by the first
                        // branch, so the first recorded id stays until a disconnect.
                        value = AdvancedConnectionState.UnsupportedDeviceConnected(
                            unsupportedDeviceConnectionState.productId,
                        )
                    }
                    is AdvancedConnectionState.DeviceConfiguring,
                    is AdvancedConnectionState.DeviceConnected,
                    -> {
                        // Ignore unsupported device connection events when a native device exists
                    }
                }.also { Unit }
            }
        }.also { Unit }
    }

    /**
     * All four listeners are attached together whenever the first observer becomes active. Events
     * that happen while there are no active observers are not seen, so the value can be stale when
     * observation resumes.
     */
    override fun onActive() {
        bluetoothStateHandler.addBluetoothStateChangeListener(onBluetoothStateChangedListener)
        broadcastHandler.addDeviceConnectionBroadcastListener(onDeviceConnectionBroadcastListener)
        unsupportedDeviceHandler
            .addUnsupportedDeviceConnectionStateChangedListener(
                onUnsupportedDeviceConnectionStateChangedListener,
            )
        deviceProvider.addDeviceConnectionStateChangeListener(onDeviceConnectionStateChangedListener)
    }

    /**
     * The removal calls mirror the registrations in onActive one for one. Each handler is given
     * the same stored reference it received, which lets the handler match and drop it.
     */
    override fun onInactive() {
        bluetoothStateHandler.removeBluetoothStateChangeListener(onBluetoothStateChangedListener)
        broadcastHandler.removeDeviceConnectionBroadcastListener(onDeviceConnectionBroadcastListener)
        unsupportedDeviceHandler
            .removeUnsupportedDeviceConnectionStateChangedListener(
                onUnsupportedDeviceConnectionStateChangedListener,
            )
        deviceProvider.removeDeviceConnectionStateChangeListener(onDeviceConnectionStateChangedListener)
    }
}
