/*
 * Queries graphics equalizer support through the vendor's graphics equalizer plugin. A missing
 * plugin yields NOT_SUPPORTED instead of a query.
 */
package com.britetix.moments.gaialib.vendor.jabracore.requests

import android.content.Context

import com.britetix.moments.gaialib.vendor.jabracore.BritetixV3Vendor

import com.qualcomm.qti.gaiaclient.core.data.Reason
import unnamed.BaseRequest

class GetGraphicsEqualizerSupportRequest(val vendor: BritetixV3Vendor) : BaseRequest(null) {
    override fun run(context: Context) {
        val plugin = vendor.graphicsEqualizerPlugin
        if (plugin != null) {
            plugin.getGraphicsEqualizerSupport()
            // The result is null, so the support answer is not returned through this request.
            onComplete(null)
        } else {
            onError(Reason.NOT_SUPPORTED)
        }
    }

    override fun onEnd() {
    }
}
