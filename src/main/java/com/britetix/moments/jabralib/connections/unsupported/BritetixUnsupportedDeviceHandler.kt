/*
 * Tracks whether an unsupported device is connected and pushes each state change to registered
 * listeners. A connected state comes only from calls to onUnsupportedDeviceConnected. A
 * disconnected state comes only from Bluetooth disconnect broadcasts, which arrive through the
 * broadcast handler. The handler subscription is added when the first listener arrives and dropped
 * when the set becomes empty.
 */
package com.britetix.moments.jabralib.connections.unsupported

import com.britetix.moments.jabralib.connections.broadcasts.BtDeviceConnectionBroadcast
import com.britetix.moments.jabralib.connections.broadcasts.BtDeviceConnectionBroadcast.BtDeviceDisconnected
import com.britetix.moments.jabralib.connections.broadcasts.BtDeviceConnectionBroadcastHandler
import com.britetix.moments.jabralib.connections.broadcasts.UnsupportedDeviceHandler
import com.britetix.moments.jabralib.connections.unsupported.UnsupportedDeviceConnectionState.UnsupportedDeviceConnected
import com.britetix.moments.jabralib.connections.unsupported.UnsupportedDeviceConnectionState.UnsupportedDeviceDisconnected

internal class BritetixUnsupportedDeviceHandler(
    private val broadcastHandler: BtDeviceConnectionBroadcastHandler,
) : UnsupportedDeviceHandler {
    /**
     * A set, so adding the same lambda twice keeps one entry and notifies it once per change.
     */
    private val listeners = mutableSetOf<(UnsupportedDeviceConnectionState) -> Unit>()
    /**
     * Stays null until the first connect call, so disconnect broadcasts before then are ignored.
     */
    private var connectionState: UnsupportedDeviceConnectionState? = null

    /**
     * Held in a field so that the same reference is passed to both add and remove on the broadcast
     * handler; a fresh lambda per call could not be unregistered.
     */
    private val onBtDeviceConnectionBroadcast: (BtDeviceConnectionBroadcast) -> Unit =
        { btDeviceConnectionBroadcast ->
            when (btDeviceConnectionBroadcast) {
                is BtDeviceDisconnected -> {
                    // Any BtDeviceDisconnected broadcast counts, without matching a device, but it
                    // is reported only after a connect and only once, because the state then moves
                    // to disconnected.
                    if (connectionState is UnsupportedDeviceConnected) {
                        val newState = UnsupportedDeviceDisconnected
                        listeners.forEach {
                            it.invoke(newState)
                        }
                        connectionState = newState
                    }
                }

                else -> Unit
            }
        }

    // Broadcasts are only observed while at least one listener is registered.
    override fun addUnsupportedDeviceConnectionStateChangedListener(listener: (UnsupportedDeviceConnectionState) -> Unit) {
        // Subscribes only on the empty-to-non-empty transition, so the handler holds at most one
        // registration of this callback.
        if (listeners.isEmpty()) {
            broadcastHandler.addDeviceConnectionBroadcastListener(
                onBtDeviceConnectionBroadcast,
            )
        }
        listeners.add(listener)
    }

    /**
     * Notifies and records the state on every call, even if already connected, so repeated calls
     * notify listeners repeatedly.
     */
    fun onUnsupportedDeviceConnected(productId: Int) {
        val newState = UnsupportedDeviceConnected(productId)
        listeners.forEach {
            it.invoke(newState)
        }
        connectionState = newState
    }

    override fun removeUnsupportedDeviceConnectionStateChangedListener(listener: (UnsupportedDeviceConnectionState) -> Unit) {
        // Removing an unknown listener while the set is empty still unregisters the callback from
        // the broadcast handler.
        listeners.remove(listener)
        if (listeners.isEmpty()) {
            broadcastHandler.removeDeviceConnectionBroadcastListener(
                onBtDeviceConnectionBroadcast,
            )
        }
    }
}
