/*
 * Sets the hear-through mix mode on the vendor's hear-through plugin, the same plugin the level
 * and state requests use, and reports completion, or NOT_SUPPORTED when it is null.
 */
package com.britetix.moments.gaialib.vendor.jabracore.requests

import android.content.Context

import com.britetix.moments.gaialib.vendor.jabracore.BritetixV3Vendor
import com.britetix.moments.gaialib.vendor.jabracore.data.HearThroughMixMode

import com.qualcomm.qti.gaiaclient.core.data.Reason
import unnamed.BaseRequest
import unnamed.RequestListener

class SetHearThroughMixModeRequest(
    private val vendor: BritetixV3Vendor,
    private val mode: HearThroughMixMode,
    listener: RequestListener<*, *, *>
) : BaseRequest(listener) {
    override fun run(context: Context?) {
        // The local copy lets the null check smart-cast the vendor property.
        val plugin = vendor.hearthroughPlugin
        if (plugin != null) {
            plugin.setHearThroughMixMode(mode)
            onComplete(null)
        } else {
            onError(Reason.NOT_SUPPORTED)
        }
    }

    override fun onEnd() {}
}
