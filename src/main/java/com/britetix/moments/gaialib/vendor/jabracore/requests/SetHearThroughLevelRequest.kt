/*
 * Passes a hear-through level unchanged to the vendor's hear-through plugin, with no range check
 * in this request, and reports completion with no data, or NOT_SUPPORTED when the plugin is null.
 */
package com.britetix.moments.gaialib.vendor.jabracore.requests

import android.content.Context

import com.britetix.moments.gaialib.vendor.jabracore.BritetixV3Vendor

import com.qualcomm.qti.gaiaclient.core.data.Reason
import unnamed.BaseRequest
import unnamed.RequestListener

class SetHearThroughLevelRequest(
    private val vendor: BritetixV3Vendor,
    private val level: Int,
    listener: RequestListener<*, *, *>
) : BaseRequest(listener) {
    override fun run(context: Context?) {
        val plugin = vendor.hearthroughPlugin
        if (plugin != null) {
            plugin.setHearThroughLevel(level)
            // Reached only after the setter returns without throwing; nothing further is awaited
            // here.
            onComplete(null)
        } else {
            onError(Reason.NOT_SUPPORTED)
        }
    }

    override fun onEnd() {}
}
