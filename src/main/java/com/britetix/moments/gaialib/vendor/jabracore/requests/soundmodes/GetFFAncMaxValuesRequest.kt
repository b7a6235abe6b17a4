/*
 * Asks the sound modes plugin for the FF ANC maximum values and finishes with null; a missing
 * plugin ends the request with NOT_SUPPORTED.
 */
package com.britetix.moments.gaialib.vendor.jabracore.requests.soundmodes

import android.content.Context

import com.britetix.moments.gaialib.vendor.jabracore.BritetixV3Vendor

import com.qualcomm.qti.gaiaclient.core.data.Reason
import unnamed.BaseRequest

class GetFFAncMaxValuesRequest(val vendor: BritetixV3Vendor) :
BaseRequest(null) {
override fun run(context: Context?) {
    vendor.getSoundModesPlugin()?.apply {
        getFFAncMaxValues()
            onComplete(null)
    }
        ?: onError(Reason.NOT_SUPPORTED)
}

override fun onEnd() {}
}
