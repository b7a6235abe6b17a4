/*
 * Asks the leveled ANC plugin for its maximum level, then completes with null; onComplete follows
 * the call directly, so this request carries no value back, and a vendor lacking the plugin gets
 * NOT_SUPPORTED.
 */
package com.britetix.moments.gaialib.vendor.jabracore.requests.leveledanc

import android.content.Context

import com.britetix.moments.gaialib.vendor.jabracore.BritetixV3Vendor

import com.qualcomm.qti.gaiaclient.core.data.Reason
import unnamed.BaseRequest

class GetLeveledANCMaxLevelRequest(val vendor: BritetixV3Vendor) :
    BaseRequest(null) {
    override fun run(context: Context?) {
        vendor.getLeveledANCPlugin()?.apply {
            getMaxLeveledANCLevel()
            onComplete(null)
        }
            ?: onError(Reason.NOT_SUPPORTED)
    }

    override fun onEnd() {}
}
