/*
 * Passes the public automatic UI swap calls straight to an AutomaticUISwapProxy and returns its
 * Result unchanged, adding no caching, validation or error mapping of its own.
 */
package com.britetix.moments.jabralib.headset.button

import com.britetix.moments.jabralib.util.Result

internal class BritetixDeviceAutomaticUISwapHandler(private val automaticUISwapProxy: AutomaticUISwapProxy) :
    AutomaticUISwapHandler {
    override suspend fun getAutomaticUISwap(): Result<Boolean> = automaticUISwapProxy.getAutomaticUISwapSupport()

    override suspend fun setAutomaticUISwap(enabled: Boolean): Result<Unit> =
        automaticUISwapProxy.setAutomaticUISwapSupport(enabled)
}
