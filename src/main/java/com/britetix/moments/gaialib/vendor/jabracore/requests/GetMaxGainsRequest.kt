/*
 * Requests the maximum gains from the vendor's max gains plugin and completes without a result, or
 * fails as NOT_SUPPORTED.
 */
package com.britetix.moments.gaialib.vendor.jabracore.requests

import android.content.Context

import com.britetix.moments.gaialib.vendor.jabracore.BritetixV3Vendor

import com.qualcomm.qti.gaiaclient.core.data.Reason
import unnamed.BaseRequest

class GetMaxGainsRequest(val vendor: BritetixV3Vendor) : BaseRequest(null) {
    override fun run(context: Context) {
        val plugin = vendor.maxGainsPlugin
        if (plugin != null) {
            // The gains are not read here; the call is only triggered.
            plugin.getMaxGains()
            onComplete(null)
        } else {
            onError(Reason.NOT_SUPPORTED)
        }
    }

    override fun onEnd() {
    }
}
