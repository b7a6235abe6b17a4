/*
 * Writes the given AncOnboardingStatus through the sound modes plugin's FF ANC setter, then
 * completes with null; a vendor without that plugin makes the request fail with NOT_SUPPORTED
 * before any setter runs.
 */
package com.britetix.moments.gaialib.vendor.jabracore.requests.soundmodes

import android.content.Context

import com.britetix.moments.gaialib.vendor.jabracore.BritetixV3Vendor
import com.britetix.moments.gaialib.vendor.jabracore.data.soundmodes.AncOnboardingStatus

import com.qualcomm.qti.gaiaclient.core.data.Reason
import unnamed.BaseRequest

class SetFFAncOnboardingStatusRequest(val vendor: BritetixV3Vendor, val ancOnboardingStatus: AncOnboardingStatus) :
    BaseRequest(null) {
    override fun run(context: Context?) {
        vendor.getSoundModesPlugin()?.apply {
            setFFAncOnboardingStatus(ancOnboardingStatus)
            onComplete(null)
        }
            ?: onError(Reason.NOT_SUPPORTED)
    }

    override fun onEnd() {}
}
