/*
 * Requests the auto-mute microphone state through the vendor's in-ear detection plugin. No
 * listener is given to BaseRequest.
 */
package com.britetix.moments.gaialib.vendor.jabracore.requests

import android.content.Context

import com.britetix.moments.gaialib.vendor.jabracore.BritetixV3Vendor

import com.qualcomm.qti.gaiaclient.core.data.Reason
import unnamed.BaseRequest

class GetAutoMuteMicStateRequest(val vendor: BritetixV3Vendor) : BaseRequest(null) {
    override fun run(context: Context) {
        val plugin = vendor.inEarDetectionPlugin
        if (plugin != null) {
            plugin.getAutoMuteMicState()
            onComplete(null)
        } else {
            // Reached when the vendor exposes no in-ear detection plugin, so nothing is requested.
            onError(Reason.NOT_SUPPORTED)
        }
    }

    override fun onEnd() {
    }
}
