/*
 * Passes the given level unchanged to the leveled ANC plugin's setter and completes with null; no
 * range check happens here, and a missing plugin ends the request with NOT_SUPPORTED before the
 * setter is reached.
 */
package com.britetix.moments.gaialib.vendor.jabracore.requests.leveledanc

import android.content.Context

import com.britetix.moments.gaialib.vendor.jabracore.BritetixV3Vendor

import com.qualcomm.qti.gaiaclient.core.data.Reason
import unnamed.BaseRequest

class SetLeveledANCCurrentLevelRequest(val vendor: BritetixV3Vendor, val level : Int) :
    BaseRequest(null) {
    override fun run(context: Context?) {
        vendor.getLeveledANCPlugin()?.apply {
            setCurrentLeveledANCLevel(level)
            onComplete(null)
        }
            ?: onError(Reason.NOT_SUPPORTED)
    }

    override fun onEnd() {}
}
