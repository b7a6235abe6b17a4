/*
 * Asks the in-ear detection plugin for its in-ear detection state, completing with a null result
 * afterward.
 */
package com.britetix.moments.gaialib.vendor.jabracore.requests

import android.content.Context

import com.britetix.moments.gaialib.vendor.jabracore.BritetixV3Vendor

import com.qualcomm.qti.gaiaclient.core.data.Reason
import unnamed.BaseRequest

class GetInEarDetectionStateRequest(val vendor: BritetixV3Vendor) : BaseRequest(null) {
    override fun run(context: Context) {
        val plugin = vendor.inEarDetectionPlugin
        if (plugin != null) {
            plugin.getInEarDetectionState()
            onComplete(null)
        } else {
            // Uses the same failure reason as the other in-ear requests when the plugin is null.
            onError(Reason.NOT_SUPPORTED)
        }
    }

    override fun onEnd() {
    }
}
