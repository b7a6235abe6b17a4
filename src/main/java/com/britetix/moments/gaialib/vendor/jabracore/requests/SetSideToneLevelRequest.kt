/*
 * Passes a side tone level unchanged to the vendor's side tone plugin, with no range check here,
 * and reports completion, or NOT_SUPPORTED when the plugin is null.
 */
package com.britetix.moments.gaialib.vendor.jabracore.requests

import android.content.Context

import com.britetix.moments.gaialib.vendor.jabracore.BritetixV3Vendor

import com.qualcomm.qti.gaiaclient.core.data.Reason
import unnamed.BaseRequest
import unnamed.RequestListener

class SetSideToneLevelRequest(
    private val vendor: BritetixV3Vendor,
    private val level: Int,
    listener: RequestListener<*, *, *>
) : BaseRequest(listener) {
    override fun run(context: Context?) {
        val plugin = vendor.sideTonePlugin
        if (plugin != null) {
            plugin.setSideToneLevel(level)
            // Reached only after the setter returns without throwing.
            onComplete(null)
        } else {
            onError(Reason.NOT_SUPPORTED)
        }
    }

    override fun onEnd() {}
}
