/*
 * Requests the highest side tone level from the side tone plugin, the same plugin used for the
 * current level and state.
 */
package com.britetix.moments.gaialib.vendor.jabracore.requests

import android.content.Context

import com.britetix.moments.gaialib.vendor.jabracore.BritetixV3Vendor

import com.qualcomm.qti.gaiaclient.core.data.Reason
import unnamed.BaseRequest

class GetSideToneMaxLevelRequest(val vendor: BritetixV3Vendor) : BaseRequest(null) {
    override fun run(context: Context) {
        val plugin = vendor.sideTonePlugin
        if (plugin != null) {
            plugin.getSideToneMaxLevel()
            // Completion carries null, not the maximum.
            onComplete(null)
        } else {
            onError(Reason.NOT_SUPPORTED)
        }
    }

    override fun onEnd() {
    }
}
