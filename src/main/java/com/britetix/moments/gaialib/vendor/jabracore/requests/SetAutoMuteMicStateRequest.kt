/*
 * Sends the given auto-mute microphone state to the in-ear detection plugin, handing the caller's
 * listener to BaseRequest rather than null.
 */
package com.britetix.moments.gaialib.vendor.jabracore.requests

import android.content.Context

import com.britetix.moments.gaialib.vendor.jabracore.BritetixV3Vendor
import com.britetix.moments.gaialib.vendor.jabracore.data.AutoMuteMicState

import com.qualcomm.qti.gaiaclient.core.data.Reason
import unnamed.BaseRequest
import unnamed.RequestListener

class SetAutoMuteMicStateRequest(
    private val vendor: BritetixV3Vendor,
    private val state: AutoMuteMicState,
    listener: RequestListener<*, *, *>
) : BaseRequest(listener) {

    override fun run(context: Context) {
        val plugin = vendor.inEarDetectionPlugin
        if (plugin != null) {
            plugin.setAutoMuteMicState(state)
            onComplete(null)
        } else {
            // Fails without sending anything when the vendor has no in-ear detection plugin.
            onError(Reason.NOT_SUPPORTED)
        }
    }

    override fun onEnd() {
    }
}
