/*
 * Forwards the BritetixHelperProxy calls to the SDK's static BritetixHelper and turns its provider
 * callback into a BritetixConnectionManagerState for the caller.
 */
package com.britetix.moments.jabralib

import android.content.Context
import android.os.Bundle
import android.os.Handler
import com.britetix.moments.jabralib.connections.state.BritetixConnectionManagerState
import com.britetix.sdk.api.BritetixConnectionManager
import com.britetix.sdk.api.BritetixError
import com.britetix.sdk.api.BritetixHelper
import com.britetix.sdk.api.Listener

internal class BritetixSdkHelperProxy(
    private val appContext: Context,
    private val uiHandler: Handler,
) : BritetixHelperProxy {
    override fun getSdkVersion(): String =
        BritetixHelper.getVersion()

    /**
     * On success the listener hears Available, wrapping the provided manager; on any error it
     * hears Unavailable, and the error code and params are not passed on.
     */
    override fun addConnectionManagerListener(listener: (jcm: BritetixConnectionManagerState) -> Unit) {
        BritetixHelper.getBritetixConnectionManagerInstance(
            appContext,
            object : Listener<BritetixConnectionManager> {
                override fun onProvided(jcm: BritetixConnectionManager) {
                    listener.invoke(BritetixConnectionManagerState.Available(jcm))
                }

                override fun onError(
                    error: BritetixError,
                    params: Bundle?,
                ) {
                    listener.invoke(BritetixConnectionManagerState.Unavailable)
                }
            },
            uiHandler,
        )
    }

    /**
     * Closes the SDK helper as a whole; no single listener is removed here.
     */
    override fun clearConnectionManagerListenerAndClose() {
        BritetixHelper.close()
    }
}
