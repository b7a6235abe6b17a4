/*
 * Reads the current sound mode loop via the vendor's sound modes plugin, completing with null
 * after the call, or failing with NOT_SUPPORTED when that plugin is absent.
 */
package com.britetix.moments.gaialib.vendor.jabracore.requests.soundmodes

import android.content.Context

import com.britetix.moments.gaialib.vendor.jabracore.BritetixV3Vendor

import com.qualcomm.qti.gaiaclient.core.data.Reason
import unnamed.BaseRequest

class GetCurrentSoundModeLoopRequest(val vendor: BritetixV3Vendor) :
    BaseRequest(null) {
    override fun run(context: Context?) {
        vendor.getSoundModesPlugin()?.apply {
            getCurrentSoundModeLoop()
            onComplete(null)
        }
            ?: onError(Reason.NOT_SUPPORTED)
    }

    override fun onEnd() {}
}
