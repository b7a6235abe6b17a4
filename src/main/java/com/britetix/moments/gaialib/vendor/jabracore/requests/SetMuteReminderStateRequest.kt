/*
 * Sets the mute reminder state through the vendor's in-ear detection plugin, reporting completion
 * with no data, or NOT_SUPPORTED when that plugin is null.
 */
package com.britetix.moments.gaialib.vendor.jabracore.requests

import android.content.Context

import com.britetix.moments.gaialib.vendor.jabracore.BritetixV3Vendor
import com.britetix.moments.gaialib.vendor.jabracore.data.MuteReminderState

import com.qualcomm.qti.gaiaclient.core.data.Reason
import unnamed.BaseRequest
import unnamed.RequestListener

class SetMuteReminderStateRequest(
    private val vendor: BritetixV3Vendor,
    private val state: MuteReminderState,
    listener: RequestListener<*, *, *>
) : BaseRequest(listener) {
    override fun run(context: Context?) {
        // The in-ear detection plugin carries this setting rather than a separate one, so its
        // absence makes this request unsupported.
        val plugin = vendor.inEarDetectionPlugin
        if (plugin != null) {
            plugin.setMuteReminderState(state)
            onComplete(null)
        } else {
            onError(Reason.NOT_SUPPORTED)
        }
    }

    override fun onEnd() {}
}
