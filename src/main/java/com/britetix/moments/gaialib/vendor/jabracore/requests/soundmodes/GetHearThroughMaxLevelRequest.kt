/*
 * Unlike its neighbours, it reads the vendor's hearthroughPlugin property rather than the sound
 * modes plugin, calls getHearThroughMaxLevel on it, and completes with null or fails with
 * NOT_SUPPORTED.
 */
package com.britetix.moments.gaialib.vendor.jabracore.requests.soundmodes

import android.content.Context

import com.britetix.moments.gaialib.vendor.jabracore.BritetixV3Vendor

import com.qualcomm.qti.gaiaclient.core.data.Reason
import unnamed.BaseRequest

class GetHearThroughMaxLevelRequest(val vendor: BritetixV3Vendor) :
BaseRequest(null) {
override fun run(context: Context?) {
    vendor.hearthroughPlugin?.apply {
        getHearThroughMaxLevel()
            onComplete(null)
    }
        ?: onError(Reason.NOT_SUPPORTED)
}

override fun onEnd() {}
}
