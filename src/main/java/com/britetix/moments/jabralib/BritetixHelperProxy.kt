/*
 * Lets callers get the SDK version and a connection manager state through one interface, whichever
 * implementation they were given.
 */
package com.britetix.moments.jabralib

import com.britetix.moments.jabralib.connections.state.BritetixConnectionManagerState

/**
 * Implemented by BritetixSdkHelperProxy and EmulatedBritetixHelperProxy.
 */
interface BritetixHelperProxy {
    fun getSdkVersion(): String
    fun addConnectionManagerListener(listener: (jcm: BritetixConnectionManagerState) -> Unit)
    fun clearConnectionManagerListenerAndClose()
}
