/*
 * Turns hear-through to the given state through the vendor's hear-through plugin; completion
 * carries no data, and a null plugin yields NOT_SUPPORTED.
 */
package com.britetix.moments.gaialib.vendor.jabracore.requests

import android.content.Context

import com.britetix.moments.gaialib.vendor.jabracore.BritetixV3Vendor
import com.britetix.moments.gaialib.vendor.jabracore.data.HearThroughState

import com.qualcomm.qti.gaiaclient.core.data.Reason
import unnamed.BaseRequest
import unnamed.RequestListener

class SetHearThroughStateRequest(
    private val vendor: BritetixV3Vendor,
    private val state: HearThroughState,
    listener: RequestListener<*, *, *>
) : BaseRequest(listener) {
    override fun run(context: Context?) {
        val plugin = vendor.hearthroughPlugin
        if (plugin != null) {
            plugin.setHearThrough(state)
            onComplete(null)
        } else {
            onError(Reason.NOT_SUPPORTED)
        }
    }

    /**
     * Empty because the request holds only its constructor values and has nothing to release.
     */
    override fun onEnd() {}
}
