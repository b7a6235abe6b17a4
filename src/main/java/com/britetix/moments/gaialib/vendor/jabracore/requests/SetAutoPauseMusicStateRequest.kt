/*
 * Applies an auto-pause-music state through the vendor's in-ear detection plugin, then reports
 * completion with no data, or NOT_SUPPORTED when that plugin is null.
 */
package com.britetix.moments.gaialib.vendor.jabracore.requests

import android.content.Context

import com.britetix.moments.gaialib.vendor.jabracore.BritetixV3Vendor
import com.britetix.moments.gaialib.vendor.jabracore.data.AutoPauseMusicState

import com.qualcomm.qti.gaiaclient.core.data.Reason
import unnamed.BaseRequest
import unnamed.RequestListener

class SetAutoPauseMusicStateRequest(
    private val vendor: BritetixV3Vendor,
    private val state: AutoPauseMusicState,
    listener: RequestListener<*, *, *>
) : BaseRequest(listener) {
    override fun run(context: Context?) {
        // Read once into a local so the null check smart-casts it and the setter call uses that
        // same instance.
        val plugin = vendor.inEarDetectionPlugin
        if (plugin != null) {
            plugin.setAutoPauseMusicState(state)
            onComplete(null)
        } else {
            onError(Reason.NOT_SUPPORTED)
        }
    }

    override fun onEnd() {}
}
