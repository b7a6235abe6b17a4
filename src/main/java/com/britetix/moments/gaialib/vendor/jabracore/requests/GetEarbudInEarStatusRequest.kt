package com.britetix.moments.gaialib.vendor.jabracore.requests

import android.content.Context

import com.britetix.moments.gaialib.vendor.jabracore.BritetixV3Vendor

import unnamed.BaseRequest
import unnamed.BritetixError2

class GetEarbudInEarStatusRequest(val vendor: BritetixV3Vendor) : BaseRequest(null) {
    override fun run(context: Context) {
        val plugin = vendor.inEarDetectionPlugin
        if (plugin != null) {
            // Signals completion with null straight after the call; any in-ear status it returns
            // is not carried by this request.
            plugin.getEarbudInEarStatus()
            onComplete(null)
        } else {
            onError(BritetixError2.NOT_SUPPORTED)
        }
    }

    override fun onEnd() {
    }
}
