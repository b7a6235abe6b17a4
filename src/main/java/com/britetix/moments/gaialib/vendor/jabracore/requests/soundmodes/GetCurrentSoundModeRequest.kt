/*
 * Follows the same flow for the single current sound mode: getCurrentSoundMode runs on the sound
 * modes plugin, then the request completes with null, or it fails with NOT_SUPPORTED when there is
 * no plugin.
 */
package com.britetix.moments.gaialib.vendor.jabracore.requests.soundmodes

import android.content.Context

import com.britetix.moments.gaialib.vendor.jabracore.BritetixV3Vendor

import com.qualcomm.qti.gaiaclient.core.data.Reason
import unnamed.BaseRequest

class GetCurrentSoundModeRequest(val vendor: BritetixV3Vendor) :
    BaseRequest(null) {
    override fun run(context: Context?) {
        vendor.getSoundModesPlugin()?.apply {
            getCurrentSoundMode()
            onComplete(null)
        }
            ?: onError(Reason.NOT_SUPPORTED)
    }

    override fun onEnd() {}
}
