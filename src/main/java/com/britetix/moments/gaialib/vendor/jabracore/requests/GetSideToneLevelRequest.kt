package com.britetix.moments.gaialib.vendor.jabracore.requests

import android.content.Context

import com.britetix.moments.gaialib.vendor.jabracore.BritetixV3Vendor

import unnamed.BaseRequest
import unnamed.BritetixError2

class GetSideToneLevelRequest(val vendor: BritetixV3Vendor) : BaseRequest(null) {
    override fun run(context: Context) {
        val plugin = vendor.sideTonePlugin
        if (plugin != null) {
            // The side tone level call's return value is discarded; this request then signals
            // completion with null.
            plugin.getSideToneLevel()
            onComplete(null)
        } else {
            onError(BritetixError2.NOT_SUPPORTED)
        }
    }

    override fun onEnd() {
    }
}
