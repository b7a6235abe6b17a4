/*
 * Implements BritetixHelperProxy without the SDK, backed by a single
 * EmulatedBritetixConnectionManager.
 */
package com.britetix.moments.jabralib

import com.britetix.moments.jabralib.connections.state.BritetixConnectionManagerState

internal class EmulatedBritetixHelperProxy : BritetixHelperProxy {
    private val sdkVersion: String = "Emulated"
    private val connectionManager = EmulatedBritetixConnectionManager()

    override fun addConnectionManagerListener(listener: (jcm: BritetixConnectionManagerState) -> Unit) {
        // Calls the listener before returning, always with Available and the same manager
        // instance.
        listener.invoke(BritetixConnectionManagerState.Available(connectionManager))
    }

    override fun clearConnectionManagerListenerAndClose() {
        // NOOP
    }

    override fun getSdkVersion(): String = sdkVersion
}
