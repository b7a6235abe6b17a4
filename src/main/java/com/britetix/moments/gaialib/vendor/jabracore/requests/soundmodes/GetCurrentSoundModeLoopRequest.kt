package com.britetix.moments.gaialib.vendor.jabracore.requests.soundmodes

import android.content.Context

import com.britetix.moments.gaialib.vendor.jabracore.BritetixV3Vendor

import unnamed.BaseRequest
import unnamed.BritetixError

class GetCurrentSoundModeLoopRequest(val vendor: BritetixV3Vendor) :
    BaseRequest(null) {
    override fun run(context: Context?) {
        vendor.getSoundModesPlugin()?.apply {
            // Completes with null immediately after the call; the loop itself is not passed to
            // onComplete.
            getCurrentSoundModeLoop()
            onComplete(null)
        }
            ?: onError(BritetixError.NOT_SUPPORTED)
    }

    override fun onEnd() {}
}
