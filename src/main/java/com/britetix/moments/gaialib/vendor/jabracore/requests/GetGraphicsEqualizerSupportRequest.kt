package com.britetix.moments.gaialib.vendor.jabracore.requests

import android.content.Context

import com.britetix.moments.gaialib.vendor.jabracore.BritetixV3Vendor

import unnamed.BaseRequest
import unnamed.BritetixError2

class GetGraphicsEqualizerSupportRequest(val vendor: BritetixV3Vendor) : BaseRequest(null) {
    override fun run(context: Context) {
        val plugin = vendor.graphicsEqualizerPlugin
        if (plugin != null) {
            // The plugin must exist to reach this call; the request then completes with null and
            // does not forward what the call returns.
            plugin.getGraphicsEqualizerSupport()
            onComplete(null)
        } else {
            onError(BritetixError2.NOT_SUPPORTED)
        }
    }

    override fun onEnd() {
    }
}
