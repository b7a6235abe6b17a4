/*
 * Asks the sound modes plugin for the current FF ANC values, then completes with null; without
 * that plugin the request fails with NOT_SUPPORTED.
 */
package com.britetix.moments.gaialib.vendor.jabracore.requests.soundmodes

import android.content.Context

import com.britetix.moments.gaialib.vendor.jabracore.BritetixV3Vendor

import com.qualcomm.qti.gaiaclient.core.data.Reason
import unnamed.BaseRequest

class GetFFAncValuesRequest(val vendor: BritetixV3Vendor) :
BaseRequest(null) {
override fun run(context: Context?) {
    vendor.getSoundModesPlugin()?.apply {
        getFFAncValues()
            onComplete(null)
    }
        ?: onError(Reason.NOT_SUPPORTED)
}

override fun onEnd() {}
}
