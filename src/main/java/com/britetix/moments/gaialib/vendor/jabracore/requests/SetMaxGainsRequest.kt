package com.britetix.moments.gaialib.vendor.jabracore.requests

import android.content.Context

import com.britetix.moments.gaialib.vendor.jabracore.BritetixV3Vendor
import com.britetix.moments.gaialib.vendor.jabracore.data.MaxGains

import com.qualcomm.qti.gaiaclient.core.data.Reason
import unnamed.BritetixRequest

/**
 * Passes a null listener to BritetixRequest. Unlike the other setter requests, this one gives the
 * caller no way to supply a listener.
 */
class SetMaxGainsRequest(
    val vendor: BritetixV3Vendor,
    val maxGains: MaxGains
) : BritetixRequest(null) {
    override fun run(context: Context?) {
        vendor.maxGainsPlugin?.run {
            setMaxGains(maxGains)
            onComplete(null)
        } ?: run {
            onError(Reason.NOT_SUPPORTED)
        }
    }

    override fun onEnd() {}
}
