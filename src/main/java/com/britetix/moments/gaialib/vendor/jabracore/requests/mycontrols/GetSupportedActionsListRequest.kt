/*
 * Fetches the list of supported actions for one ControlType through the MyControls plugin; the
 * request completes with null right after the call and fails with NOT_SUPPORTED if the vendor has
 * no plugin.
 */
package com.britetix.moments.gaialib.vendor.jabracore.requests.mycontrols

import android.content.Context

import com.britetix.moments.gaialib.vendor.jabracore.BritetixV3Vendor
import com.britetix.moments.gaialib.vendor.jabracore.data.mycontrols.ControlType

import com.qualcomm.qti.gaiaclient.core.data.Reason
import unnamed.BaseRequest

class GetSupportedActionsListRequest(val vendor: BritetixV3Vendor, private val controlType: ControlType) :
    BaseRequest(null) {
    override fun run(context: Context?) {
        vendor.getMyControlsPlugin()?.apply {
            getSupportedActionsList(controlType)
            onComplete(null)
        }
            ?: onError(Reason.NOT_SUPPORTED)
    }

    override fun onEnd() {}
}
