/*
 * Requests the current control table for one ControlType from the vendor's MyControls plugin,
 * completing with null straight after the call, or failing with NOT_SUPPORTED when the vendor has
 * no such plugin.
 */
package com.britetix.moments.gaialib.vendor.jabracore.requests.mycontrols

import android.content.Context

import com.britetix.moments.gaialib.vendor.jabracore.BritetixV3Vendor
import com.britetix.moments.gaialib.vendor.jabracore.data.mycontrols.ControlType

import com.qualcomm.qti.gaiaclient.core.data.Reason
import unnamed.BaseRequest

class GetCurrentMyControlTableRequest(val vendor: BritetixV3Vendor, val controlType: ControlType) :
    BaseRequest(null) {
    override fun run(context: Context?) {
        vendor.getMyControlsPlugin()?.apply {
            getCurrentMyControlTable(controlType)
            onComplete(null)
        }
            ?: onError(Reason.NOT_SUPPORTED)
    }

    override fun onEnd() {}
}
