/*
 * Asks the vendor's in-ear detection plugin for the auto-answer call state. The request is built
 * with a null listener passed to BaseRequest.
 */
package com.britetix.moments.gaialib.vendor.jabracore.requests

import android.content.Context

import com.britetix.moments.gaialib.vendor.jabracore.BritetixV3Vendor

import com.qualcomm.qti.gaiaclient.core.data.Reason
import unnamed.BaseRequest

class GetAutoAnswerCallStateRequest(val vendor: BritetixV3Vendor) : BaseRequest(null) {
    override fun run(context: Context) {
        val plugin = vendor.inEarDetectionPlugin
        if (plugin != null) {
            plugin.getAutoAnswerCallState()
            // Completes with a null result as soon as the plugin call returns, so the fetched
            // state is not carried by this request.
            onComplete(null)
        } else {
            onError(Reason.NOT_SUPPORTED)
        }
    }

    override fun onEnd() {
    }
}
