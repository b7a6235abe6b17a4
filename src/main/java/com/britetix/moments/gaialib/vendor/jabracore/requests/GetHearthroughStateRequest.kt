/*
 * Fetches the hear-through state by calling getHearThrough on the hearthrough plugin, or fails
 * with NOT_SUPPORTED if it is absent.
 */
package com.britetix.moments.gaialib.vendor.jabracore.requests

import android.content.Context

import com.britetix.moments.gaialib.vendor.jabracore.BritetixV3Vendor

import com.qualcomm.qti.gaiaclient.core.data.Reason
import unnamed.BaseRequest

class GetHearthroughStateRequest(val vendor: BritetixV3Vendor) : BaseRequest(null) {
    override fun run(context: Context) {
        val plugin = vendor.hearthroughPlugin
        if (plugin != null) {
            plugin.getHearThrough()
            // Completion follows the call directly and passes null, not the state.
            onComplete(null)
        } else {
            onError(Reason.NOT_SUPPORTED)
        }
    }

    override fun onEnd() {
    }
}
