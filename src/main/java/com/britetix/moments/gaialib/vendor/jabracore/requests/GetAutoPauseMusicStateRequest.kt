/*
 * Requests the auto-pause music state via the in-ear detection plugin, completing with a null
 * result or failing as NOT_SUPPORTED.
 */
package com.britetix.moments.gaialib.vendor.jabracore.requests

import android.content.Context

import com.britetix.moments.gaialib.vendor.jabracore.BritetixV3Vendor

import com.qualcomm.qti.gaiaclient.core.data.Reason
import unnamed.BaseRequest

class GetAutoPauseMusicStateRequest(val vendor: BritetixV3Vendor) : BaseRequest(null) {
    override fun run(context: Context) {
        // The plugin is read on each run, so a plugin that becomes available later is used on the
        // next run.
        val plugin = vendor.inEarDetectionPlugin
        if (plugin != null) {
            plugin.getAutoPauseMusicState()
            onComplete(null)
        } else {
            onError(Reason.NOT_SUPPORTED)
        }
    }

    override fun onEnd() {
    }
}
