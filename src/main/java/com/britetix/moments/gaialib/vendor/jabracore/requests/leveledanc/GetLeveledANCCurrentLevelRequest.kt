/*
 * Reads the current leveled ANC level through the vendor's plugin, then completes with null, or
 * fails with NOT_SUPPORTED.
 */
package com.britetix.moments.gaialib.vendor.jabracore.requests.leveledanc

import android.content.Context

import com.britetix.moments.gaialib.vendor.jabracore.BritetixV3Vendor

import com.qualcomm.qti.gaiaclient.core.data.Reason
import unnamed.BaseRequest

class GetLeveledANCCurrentLevelRequest(val vendor: BritetixV3Vendor) :
    BaseRequest(null) {
    override fun run(context: Context?) {
        // apply returns the plugin itself, so the elvis branch runs only when no plugin exists,
        // whatever the calls inside return.
        vendor.getLeveledANCPlugin()?.apply {
            getCurrentLeveledANCLevel()
            onComplete(null)
        }
            ?: onError(Reason.NOT_SUPPORTED)
    }

    override fun onEnd() {}
}
