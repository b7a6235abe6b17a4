package com.britetix.moments.gaialib.vendor.jabracore.requests.leveledanc

import android.content.Context

import com.britetix.moments.gaialib.vendor.jabracore.BritetixV3Vendor

import unnamed.BaseRequest
import unnamed.BritetixError

class SetLeveledANCCurrentLevelRequest(val vendor: BritetixV3Vendor, val level : Int) :
    BaseRequest(null) {
    override fun run(context: Context?) {
        vendor.getLeveledANCPlugin()?.apply {
            // level is forwarded without any range check here; completion with null follows as
            // soon as the setter returns.
            setCurrentLeveledANCLevel(level)
            onComplete(null)
        }
            ?: onError(BritetixError.NOT_SUPPORTED)
    }

    override fun onEnd() {}
}
