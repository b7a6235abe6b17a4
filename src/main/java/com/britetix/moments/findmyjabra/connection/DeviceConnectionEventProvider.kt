/*
 * Turns device connection state changes from the DeviceProvider into caller callbacks and finer
 * connection and disconnection events. addEventListener stores the callbacks and subscribes
 * onDeviceConnectionState, which sends Connected states to onDeviceConnect and Disconnected states
 * to onDeviceDisconnect. On connect, a true wireless headset gets an earbud listener whose state
 * changes are compared with lastConnectionState to choose events. Any other headset gets one
 * NON_TRUE_WIRELESS event per connect and disconnect. isTrueWireless, recorded at connect, picks
 * the disconnect path and is cleared afterwards.
 */
package com.britetix.moments.findmyjabra.connection

import com.britetix.moments.jabralib.connections.state.DeviceConnectionState
import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.headset.earbudconnection.EarbudConnectionState

class DeviceConnectionEventProvider(
    private val deviceProvider: DeviceProvider,
) : ConnectionEventProvider {

    private var onConnect: ((Device) -> (Unit))? = null
    private var onDeviceConnectionEvent: ((DeviceConnectionEvent) -> (Unit))? = null
    private var onDeviceDisconnectionEvent: ((DeviceDisconnectionEvent) -> (Unit))? = null
    private var onDisconnect: (() -> (Unit))? = null

    /**
     * Null outside a connection, so a disconnect with no recorded connect emits no event.
     */
    private var isTrueWireless: Boolean? = null
    /**
     * State from the previous onEarbudConnectionStat call, where null means no earbuds, so the
     * first state after a connect is compared against none.
     */
    private var lastConnectionState: EarbudConnectionState? = null

    private fun onDeviceConnectionEvent(event: DeviceConnectionEvent) {
        onDeviceConnectionEvent?.invoke(event)
    }

    private fun onDeviceDisconnectionEvent(event: DeviceDisconnectionEvent) {
        onDeviceDisconnectionEvent?.invoke(event)
    }

    /**
     * States other than Connected and Disconnected are ignored.
     */
    private fun onDeviceConnectionState(state: DeviceConnectionState) {
        when (state) {
            is DeviceConnectionState.Connected -> onDeviceConnect(state.device)
            is DeviceConnectionState.Disconnected -> onDeviceDisconnect(state.device)
            else -> {}
        }
    }

    /**
     * Each call replaces the stored callbacks rather than adding to them, and registers the state
     * listener with the provider again.
     */
    override fun addEventListener(
        onConnect: ((Device) -> (Unit))?,
        onDeviceConnectionEvent: ((DeviceConnectionEvent) -> (Unit))?,
        onDeviceDisconnectionEvent: ((DeviceDisconnectionEvent) -> (Unit))?,
        onDisconnect: (() -> (Unit))?,
    ) {
        this.onConnect = onConnect
        this.onDeviceConnectionEvent = onDeviceConnectionEvent
        this.onDeviceDisconnectionEvent = onDeviceDisconnectionEvent
        this.onDisconnect = onDisconnect
        deviceProvider.addDeviceConnectionStateChangeListener(::onDeviceConnectionState)
    }

    fun onDeviceConnect(device: Device) {
        onConnect?.invoke(device)
        // onConnect has already run before the headset data is read, so the caller hears of the
        // connection before any earbud event.
        isTrueWireless = device.infoHandler.headsetData.isTrueWireless
        when (isTrueWireless) {
            true -> {
                // From here, earbud state updates reach onEarbudConnectionStat, which reports the
                // per-earbud events.
                device.earbudConnectionHandler.addEarbudConnectionStateListener(::onEarbudConnectionStat)
            }
            false -> {
                onDeviceConnectionEvent(DeviceConnectionEvent.NON_TRUE_WIRELESS_CONNECTED)
            }
            null -> {
                throw NoWhenBranchMatchedException()
            }
        }
    }

    fun onDeviceDisconnect(device: Device) {
        // The device is only used to remove the earbud listener; the branch depends on the flag
        // saved at connect time.
        onDisconnect?.invoke()
        when (isTrueWireless) {
            true -> {
                device.earbudConnectionHandler.removeEarbudConnectionStateListener(::onEarbudConnectionStat)
                // A null state after removing the listener is seen as a move to none and resets
                // lastConnectionState. For example, a last state of BothEarbudsConnected emits
                // BOTH_DISCONNECTED.
                onEarbudConnectionStat(null)
            }
            false -> {
                onDeviceDisconnectionEvent(DeviceDisconnectionEvent.NON_TRUE_WIRELESS_DISCONNECTED)
            }
            null -> {}
        }
        isTrueWireless = null
    }

    /**
     * The first matching branch wins. A state of none, or of a subtype outside the three checked,
     * counts only for the none case. For example, moving from OnlyLeft to OnlyRight matches
     * nothing and emits no event. Moving from OnlyLeft to Both reaches the last branch and emits
     * BOTH_CONNECTED.
     */
    fun onEarbudConnectionStat(earbudConnectionState: EarbudConnectionState?) {
        val currentBoth = earbudConnectionState is EarbudConnectionState.BothEarbudsConnected
        val currentNone = earbudConnectionState == null
        val currentLeftOnly = earbudConnectionState is EarbudConnectionState.OnlyLeftEarbudConnected
        val currentRightOnly = earbudConnectionState is EarbudConnectionState.OnlyRightEarbudConnected

        val previousBoth = lastConnectionState is EarbudConnectionState.BothEarbudsConnected
        val previousNone = lastConnectionState == null
        val previousLeftOnly = lastConnectionState is EarbudConnectionState.OnlyLeftEarbudConnected
        val previousRightOnly = lastConnectionState is EarbudConnectionState.OnlyRightEarbudConnected
        // The baseline moves on every call, even when no branch matches.
        lastConnectionState = earbudConnectionState
        when {
            previousBoth && currentNone -> {
                onDeviceDisconnectionEvent(DeviceDisconnectionEvent.BOTH_DISCONNECTED)
            }
            // Losing one earbud from both reports a disconnection first, then a connection event
            // for the side that remains.
            previousBoth && currentLeftOnly -> {
                onDeviceDisconnectionEvent(DeviceDisconnectionEvent.ONLY_LEFT_CONNECTED_AFTER_BOTH)
                onDeviceConnectionEvent(DeviceConnectionEvent.ONLY_LEFT_CONNECTED)
            }
            previousBoth && currentRightOnly -> {
                onDeviceDisconnectionEvent(DeviceDisconnectionEvent.ONLY_RIGHT_CONNECTED_AFTER_BOTH)
                onDeviceConnectionEvent(DeviceConnectionEvent.ONLY_RIGHT_CONNECTED)
            }
            previousLeftOnly && currentNone -> {
                onDeviceDisconnectionEvent(DeviceDisconnectionEvent.LEFT_DISCONNECTED)
            }
            previousRightOnly && currentNone -> {
                onDeviceDisconnectionEvent(DeviceDisconnectionEvent.RIGHT_DISCONNECTED)
            }
            previousNone && currentLeftOnly -> {
                onDeviceConnectionEvent(DeviceConnectionEvent.ONLY_LEFT_CONNECTED)
            }
            previousNone && currentRightOnly -> {
                onDeviceConnectionEvent(DeviceConnectionEvent.ONLY_RIGHT_CONNECTED)
            }
            // Placed last and with no previous-state condition, so any move into both earbuds
            // fires it, including Both followed by Both.
            currentBoth -> {
                onDeviceConnectionEvent(DeviceConnectionEvent.BOTH_CONNECTED)
            }
        }
    }

    /**
     * Only the callbacks and the provider subscription are cleared; isTrueWireless,
     * lastConnectionState and any earbud listener on a device stay as they are.
     */
    override fun removeEventListener() {
        onConnect = null
        onDeviceConnectionEvent = null
        onDeviceDisconnectionEvent = null
        onDisconnect = null
        deviceProvider.removeDeviceConnectionStateChangeListener(::onDeviceConnectionState)
    }
}
