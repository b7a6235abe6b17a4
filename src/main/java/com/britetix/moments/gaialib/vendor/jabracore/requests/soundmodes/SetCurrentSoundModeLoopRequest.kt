/*
 * Hands a list of SoundMode values to the sound modes plugin as the new loop and completes with
 * null; nothing checks the list here, so an empty or repeated list reaches the plugin as is, and
 * no plugin means NOT_SUPPORTED.
 */
package com.britetix.moments.gaialib.vendor.jabracore.requests.soundmodes

import android.content.Context

import com.britetix.moments.gaialib.vendor.jabracore.BritetixV3Vendor
import com.britetix.moments.gaialib.vendor.jabracore.data.soundmodes.SoundMode

import com.qualcomm.qti.gaiaclient.core.data.Reason
import unnamed.BaseRequest

class SetCurrentSoundModeLoopRequest(val vendor: BritetixV3Vendor, val soundModeLoop: List<SoundMode>) :
    BaseRequest(null) {
    override fun run(context: Context?) {
        vendor.getSoundModesPlugin()?.apply {
            setCurrentSoundModeLoop(soundModeLoop)
            onComplete(null)
        }
            ?: onError(Reason.NOT_SUPPORTED)
    }

    override fun onEnd() {}
}
