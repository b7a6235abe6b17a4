/*
 * Sets the in-ear detection state through the vendor's in-ear detection plugin, which also serves
 * the auto-pause and mute reminder requests; a null plugin yields NOT_SUPPORTED instead of
 * completion.
 */
package com.britetix.moments.gaialib.vendor.jabracore.requests

import android.content.Context

import com.britetix.moments.gaialib.vendor.jabracore.BritetixV3Vendor
import com.britetix.moments.gaialib.vendor.jabracore.data.InEarDetectionState

import com.qualcomm.qti.gaiaclient.core.data.Reason
import unnamed.BaseRequest
import unnamed.RequestListener

class SetInEarDetectionStateRequest(
    private val vendor: BritetixV3Vendor,
    private val state: InEarDetectionState,
    listener: RequestListener<*, *, *>
) : BaseRequest(listener) {
    override fun run(context: Context?) {
        val plugin = vendor.inEarDetectionPlugin
        if (plugin != null) {
            plugin.setInEarDetectionState(state)
            onComplete(null)
        } else {
            // No setter call is made on this path.
            onError(Reason.NOT_SUPPORTED)
        }
    }

    override fun onEnd() {}
}
