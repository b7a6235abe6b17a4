/*
 * Sets a button control state through the vendor's button control plugin, reporting completion
 * with no data, or NOT_SUPPORTED when the plugin is null.
 */
package com.britetix.moments.gaialib.vendor.jabracore.requests

import android.content.Context

import com.britetix.moments.gaialib.vendor.jabracore.BritetixV3Vendor
import com.britetix.moments.gaialib.vendor.jabracore.data.ButtonControlState

import com.qualcomm.qti.gaiaclient.core.data.Reason
import unnamed.BaseRequest
import unnamed.RequestListener

class SetButtonControlStateRequest(
    private val vendor: BritetixV3Vendor,
    private val state: ButtonControlState,
    listener: RequestListener<*, *, *>
) : BaseRequest(listener) {
    override fun run(context: Context?) {
        // Inside this block the plugin is the receiver, so names resolve against it before the
        // request; the elvis branch handles the null plugin.
        vendor.buttonControlPlugin?.run {
            setButtonControlState(state)
            onComplete(null)
        } ?: run {
            onError(Reason.NOT_SUPPORTED)
        }
    }

    override fun onEnd() {}
}
