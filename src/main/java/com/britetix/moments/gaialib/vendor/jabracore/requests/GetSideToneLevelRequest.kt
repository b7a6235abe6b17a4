/*
 * Requests the current side tone level from the side tone plugin, or fails with NOT_SUPPORTED when
 * the plugin is missing.
 */
package com.britetix.moments.gaialib.vendor.jabracore.requests

import android.content.Context

import com.britetix.moments.gaialib.vendor.jabracore.BritetixV3Vendor

import com.qualcomm.qti.gaiaclient.core.data.Reason
import unnamed.BaseRequest

class GetSideToneLevelRequest(val vendor: BritetixV3Vendor) : BaseRequest(null) {
    override fun run(context: Context) {
        val plugin = vendor.sideTonePlugin
        if (plugin != null) {
            plugin.getSideToneLevel()
            // The result is null, so the level itself is not returned through this request.
            onComplete(null)
        } else {
            onError(Reason.NOT_SUPPORTED)
        }
    }

    override fun onEnd() {
    }
}
