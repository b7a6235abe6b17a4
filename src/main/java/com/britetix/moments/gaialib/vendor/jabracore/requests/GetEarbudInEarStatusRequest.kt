/*
 * Asks the in-ear detection plugin for the earbuds' in-ear status and completes at once, or fails
 * with NOT_SUPPORTED if the plugin is null.
 */
package com.britetix.moments.gaialib.vendor.jabracore.requests

import android.content.Context

import com.britetix.moments.gaialib.vendor.jabracore.BritetixV3Vendor

import com.qualcomm.qti.gaiaclient.core.data.Reason
import unnamed.BaseRequest

class GetEarbudInEarStatusRequest(val vendor: BritetixV3Vendor) : BaseRequest(null) {
    override fun run(context: Context) {
        val plugin = vendor.inEarDetectionPlugin
        if (plugin != null) {
            // The call's outcome is not read here, and onComplete gets null.
            plugin.getEarbudInEarStatus()
            onComplete(null)
        } else {
            onError(Reason.NOT_SUPPORTED)
        }
    }

    override fun onEnd() {
    }
}
