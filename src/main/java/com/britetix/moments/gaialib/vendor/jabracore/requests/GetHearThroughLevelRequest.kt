/*
 * Requests the hear-through level from the vendor's hearthrough plugin, then completes with a null
 * result.
 */
package com.britetix.moments.gaialib.vendor.jabracore.requests

import android.content.Context

import com.britetix.moments.gaialib.vendor.jabracore.BritetixV3Vendor

import com.qualcomm.qti.gaiaclient.core.data.Reason
import unnamed.BaseRequest

class GetHearThroughLevelRequest(val vendor: BritetixV3Vendor) : BaseRequest(null) {
    override fun run(context: Context) {
        val plugin = vendor.hearthroughPlugin
        if (plugin != null) {
            plugin.getHearThroughLevel()
            onComplete(null)
        } else {
            // Reported when hearthroughPlugin is null at the moment run executes, and no call is
            // made.
            onError(Reason.NOT_SUPPORTED)
        }
    }

    override fun onEnd() {
    }
}
