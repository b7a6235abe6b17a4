/*
 * Requests the secondary status through the vendor's secondary status plugin and completes with a
 * null result once the call returns.
 */
package com.britetix.moments.gaialib.vendor.jabracore.requests

import android.content.Context

import com.britetix.moments.gaialib.vendor.jabracore.BritetixV3Vendor

import com.qualcomm.qti.gaiaclient.core.data.Reason
import unnamed.BaseRequest

class GetSecondaryStatusRequest(val vendor: BritetixV3Vendor) : BaseRequest(null) {
    override fun run(context: Context) {
        val plugin = vendor.secondaryStatusPlugin
        if (plugin != null) {
            plugin.getSecondaryStatus()
            onComplete(null)
        } else {
            // Fails with NOT_SUPPORTED when secondaryStatusPlugin is null, and no request is sent.
            onError(Reason.NOT_SUPPORTED)
        }
    }

    override fun onEnd() {
    }
}
