/*
 * Sets the side tone state through the vendor's side tone plugin, which the level request also
 * uses, and reports completion with no data, or NOT_SUPPORTED when the plugin is null.
 */
package com.britetix.moments.gaialib.vendor.jabracore.requests

import android.content.Context

import com.britetix.moments.gaialib.vendor.jabracore.BritetixV3Vendor
import com.britetix.moments.gaialib.vendor.jabracore.data.SideToneState

import com.qualcomm.qti.gaiaclient.core.data.Reason
import unnamed.BaseRequest
import unnamed.RequestListener

class SetSideToneStateRequest(
    private val vendor: BritetixV3Vendor,
    private val state: SideToneState,
    listener: RequestListener<*, *, *>
) : BaseRequest(listener) {
    override fun run(context: Context?) {
        val plugin = vendor.sideTonePlugin
        if (plugin != null) {
            plugin.setSideTonePluginState(state)
            onComplete(null)
        } else {
            // Returned when the vendor exposes no side tone plugin; no setter call is attempted.
            onError(Reason.NOT_SUPPORTED)
        }
    }

    override fun onEnd() {}
}
