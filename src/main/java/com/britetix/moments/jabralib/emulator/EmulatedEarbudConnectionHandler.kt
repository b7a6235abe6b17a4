/*
 * Keeps one earbud connection state in memory, starting with both earbuds connected, and pushes
 * each change to registered listeners after storing it.
 */
package com.britetix.moments.jabralib.emulator

import com.britetix.moments.jabralib.headset.earbudconnection.EarbudConnectionHandler
import com.britetix.moments.jabralib.headset.earbudconnection.EarbudConnectionState

import java.util.concurrent.CopyOnWriteArraySet

internal class EmulatedEarbudConnectionHandler : EarbudConnectionHandler {

    /**
     * Copy-on-write set: notifying iterates a snapshot, so listeners may add or remove listeners
     * while being called, and adding the same lambda twice stores it once.
     */
    private val listeners = CopyOnWriteArraySet<(EarbudConnectionState) -> Unit>()
    private var stateOfEmulatedEarBudConnection: EarbudConnectionState = EarbudConnectionState.BothEarbudsConnected

    override fun getEarbudConnectionState(): EarbudConnectionState =
        stateOfEmulatedEarBudConnection

    override fun addEarbudConnectionStateListener(listener: (EarbudConnectionState) -> Unit) {
        listeners.add(listener)
        // Called at once with the current state, so a new listener does not wait for the next
        // change.
        listener.invoke(stateOfEmulatedEarBudConnection)
    }

    override fun setEarbudConnectionState(state: EarbudConnectionState) {
        stateOfEmulatedEarBudConnection = state

        // Listeners are called even when the new state equals the old one.
        listeners.forEach {
            it.invoke(state)
        }
    }

    override fun removeEarbudConnectionStateListener(listener: (EarbudConnectionState) -> Unit) {
        listeners.remove(listener)
    }
}
