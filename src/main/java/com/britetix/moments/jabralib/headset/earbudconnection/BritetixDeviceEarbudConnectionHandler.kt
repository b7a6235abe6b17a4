/*
 * Fans earbud connection states from the proxy out to a set of listeners and caches the latest
 * one. The proxy callback is attached when the first listener arrives and detached when the last
 * one leaves. Only listeners added while already attached get the cached state at once; the one
 * that triggers attachment waits for the next proxy event.
 */
package com.britetix.moments.jabralib.headset.earbudconnection

import java.util.concurrent.CopyOnWriteArraySet

class BritetixDeviceEarbudConnectionHandler(private val proxy: EarbudConnectionProxy) : EarbudConnectionHandler {
    /**
     * Copy-on-write, so listeners may add or remove themselves during the forEach dispatch.
     */
    private val listeners = CopyOnWriteArraySet<(EarbudConnectionState) -> Unit>()
    /**
     * Reported before the proxy delivers any event.
     */
    private var lastConnectionState: EarbudConnectionState = EarbudConnectionState.BothEarbudsConnected
    private var registered = false
    internal fun onEarbudConnectionStateChange(connectionState: EarbudConnectionState) {
        lastConnectionState = connectionState
        listeners.forEach {
            it(connectionState)
        }
    }

    override fun addEarbudConnectionStateListener(listener: (EarbudConnectionState) -> Unit) {
        listeners.add(listener)
        if (!registered) {
            proxy.setEarbudConnectionStateListener(::onEarbudConnectionStateChange)
            registered = true
        } else {
            listener(lastConnectionState)
        }
    }

    override fun getEarbudConnectionState(): EarbudConnectionState {
        return lastConnectionState
    }

    override fun removeEarbudConnectionStateListener(listener: (EarbudConnectionState) -> Unit) {
        listeners.remove(listener)
        if (registered && listeners.isEmpty()) {
            proxy.clearEarbudConnectionStateListener()
            registered = false
        }
    }

    override fun setEarbudConnectionState(state: EarbudConnectionState) {
    }
}
