/*
 * Calls fetchAll on the vendor's button control plugin, so one request covers everything that
 * plugin fetches, then completes with a null result.
 */
package com.britetix.moments.gaialib.vendor.jabracore.requests

import android.content.Context

import com.britetix.moments.gaialib.vendor.jabracore.BritetixV3Vendor

import com.qualcomm.qti.gaiaclient.core.data.Reason
import unnamed.BaseRequest

class GetButtonControlStateRequest(val vendor: BritetixV3Vendor) : BaseRequest(null) {
    override fun run(context: Context) {
        val plugin = vendor.buttonControlPlugin
        if (plugin != null) {
            plugin.fetchAll()
            onComplete(null)
        } else {
            // Without a button control plugin the request fails instead of completing.
            onError(Reason.NOT_SUPPORTED)
        }
    }

    override fun onEnd() {
    }
}
