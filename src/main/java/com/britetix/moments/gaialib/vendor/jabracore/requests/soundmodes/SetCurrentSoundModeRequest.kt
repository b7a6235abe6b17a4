/*
 * Sets one SoundMode as current through the sound modes plugin and completes with null right
 * after; when the vendor returns no plugin, the request fails with NOT_SUPPORTED and the setter is
 * never called.
 */
package com.britetix.moments.gaialib.vendor.jabracore.requests.soundmodes

import android.content.Context

import com.britetix.moments.gaialib.vendor.jabracore.BritetixV3Vendor
import com.britetix.moments.gaialib.vendor.jabracore.data.soundmodes.SoundMode

import com.qualcomm.qti.gaiaclient.core.data.Reason
import unnamed.BaseRequest

class SetCurrentSoundModeRequest(val vendor: BritetixV3Vendor, val soundMode: SoundMode) :
    BaseRequest(null) {
    override fun run(context: Context?) {
        vendor.getSoundModesPlugin()?.apply {
            setCurrentSoundMode(soundMode)
            onComplete(null)
        }
            ?: onError(Reason.NOT_SUPPORTED)
    }

    override fun onEnd() {}
}
