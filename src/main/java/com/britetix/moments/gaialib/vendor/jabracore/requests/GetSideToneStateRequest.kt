/*
 * Unlike the single-value side tone requests, calls fetchAll on the side tone plugin, covering
 * everything that plugin fetches in one run.
 */
package com.britetix.moments.gaialib.vendor.jabracore.requests

import android.content.Context

import com.britetix.moments.gaialib.vendor.jabracore.BritetixV3Vendor

import com.qualcomm.qti.gaiaclient.core.data.Reason
import unnamed.BaseRequest

class GetSideToneStateRequest(val vendor: BritetixV3Vendor) : BaseRequest(null) {
    override fun run(context: Context) {
        val plugin = vendor.sideTonePlugin
        if (plugin != null) {
            plugin.fetchAll()
            // Completes with null once fetchAll returns.
            onComplete(null)
        } else {
            onError(Reason.NOT_SUPPORTED)
        }
    }

    override fun onEnd() {
    }
}
