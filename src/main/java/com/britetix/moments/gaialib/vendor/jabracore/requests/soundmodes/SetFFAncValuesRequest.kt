/*
 * Passes an AncValues object to setFFAncValues on the sound modes plugin and completes with null;
 * the values are not checked here, and a missing plugin means failure with NOT_SUPPORTED.
 */
package com.britetix.moments.gaialib.vendor.jabracore.requests.soundmodes

import android.content.Context

import com.britetix.moments.gaialib.vendor.jabracore.BritetixV3Vendor
import com.britetix.moments.gaialib.vendor.jabracore.data.soundmodes.AncValues

import com.qualcomm.qti.gaiaclient.core.data.Reason
import unnamed.BaseRequest

class SetFFAncValuesRequest(val vendor: BritetixV3Vendor, val ancValues: AncValues) :
    BaseRequest(null) {
    override fun run(context: Context?) {
        vendor.getSoundModesPlugin()?.apply {
            setFFAncValues(ancValues)
            onComplete(null)
        }
            ?: onError(Reason.NOT_SUPPORTED)
    }

    override fun onEnd() {}
}
