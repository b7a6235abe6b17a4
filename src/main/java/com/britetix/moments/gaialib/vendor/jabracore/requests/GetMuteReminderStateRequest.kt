/*
 * Requests the mute reminder state, which is served by the in-ear detection plugin rather than a
 * plugin of its own.
 */
package com.britetix.moments.gaialib.vendor.jabracore.requests

import android.content.Context

import com.britetix.moments.gaialib.vendor.jabracore.BritetixV3Vendor

import com.qualcomm.qti.gaiaclient.core.data.Reason
import unnamed.BaseRequest

class GetMuteReminderStateRequest(val vendor: BritetixV3Vendor) : BaseRequest(null) {
    override fun run(context: Context) {
        val plugin = vendor.inEarDetectionPlugin
        if (plugin != null) {
            plugin.getMuteReminderState()
            // Completes with null right after the call, and no listener was passed to BaseRequest.
            onComplete(null)
        } else {
            onError(Reason.NOT_SUPPORTED)
        }
    }

    override fun onEnd() {
    }
}
