/*
 * Sends the given auto-answer call state to the in-ear detection plugin. It hands the caller's
 * listener to BaseRequest, unlike the fetch requests, which pass null.
 */
package com.britetix.moments.gaialib.vendor.jabracore.requests

import android.content.Context

import com.britetix.moments.gaialib.vendor.jabracore.BritetixV3Vendor
import com.britetix.moments.gaialib.vendor.jabracore.data.AutoAnswerCallState

import com.qualcomm.qti.gaiaclient.core.data.Reason
import unnamed.BaseRequest
import unnamed.RequestListener

class SetAutoAnswerCallStateRequest(
    private val vendor: BritetixV3Vendor,
    private val state: AutoAnswerCallState,
    listener: RequestListener<*, *, *>
) : BaseRequest(listener) {

    override fun run(context: Context) {
        val plugin = vendor.inEarDetectionPlugin
        if (plugin != null) {
            plugin.setAutoAnswerCallState(state)
            // Completes with a null result right after the setter returns.
            onComplete(null)
        } else {
            onError(Reason.NOT_SUPPORTED)
        }
    }

    override fun onEnd() {
    }
}
