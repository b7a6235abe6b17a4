package com.britetix.moments.gaialib.vendor.jabracore.requests.leveledanc

import android.content.Context

import com.britetix.moments.gaialib.vendor.jabracore.BritetixV3Vendor

import unnamed.BaseRequest
import unnamed.BritetixError

class GetLeveledANCCurrentLevelRequest(val vendor: BritetixV3Vendor) :
    BaseRequest(null) {
    override fun run(context: Context?) {
        // apply returns the plugin itself, so the elvis branch reports NOT_SUPPORTED only when no
        // plugin exists.
        vendor.getLeveledANCPlugin()?.apply {
            getCurrentLeveledANCLevel()
            onComplete(null)
        }
            ?: onError(BritetixError.NOT_SUPPORTED)
    }

    override fun onEnd() {}
}
