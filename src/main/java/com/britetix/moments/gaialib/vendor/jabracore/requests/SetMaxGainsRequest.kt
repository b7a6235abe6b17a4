package com.britetix.moments.gaialib.vendor.jabracore.requests

import android.content.Context

import com.britetix.moments.gaialib.vendor.jabracore.BritetixV3Vendor
import com.britetix.moments.gaialib.vendor.jabracore.data.MaxGains

import com.qualcomm.qti.gaiaclient.core.data.Reason
import unnamed.BaseRequest

/**
 * Passes a null listener to BaseRequest. Unlike the other setter requests, this one gives the
 * caller no way to supply a listener.
 */
class SetMaxGainsRequest(
    val vendor: BritetixV3Vendor,
    val maxGains: MaxGains
) : BaseRequest(null) {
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
