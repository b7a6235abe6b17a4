/*
 * Requests the hear-through mix mode from the hearthrough plugin, the same plugin the level and
 * state requests use.
 */
package com.britetix.moments.gaialib.vendor.jabracore.requests

import android.content.Context

import com.britetix.moments.gaialib.vendor.jabracore.BritetixV3Vendor

import com.qualcomm.qti.gaiaclient.core.data.Reason
import unnamed.BaseRequest

class GetHearThroughMixModeRequest(val vendor: BritetixV3Vendor) : BaseRequest(null) {
    override fun run(context: Context) {
        val plugin = vendor.hearthroughPlugin
        if (plugin != null) {
            plugin.getHearThroughMixMode()
            // Signals completion straight after the call, carrying no mix mode value.
            onComplete(null)
        } else {
            onError(Reason.NOT_SUPPORTED)
        }
    }

    override fun onEnd() {
    }
}
