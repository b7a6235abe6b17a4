/*
 * Works like the current-table request but for the default table: the private controlType is
 * handed to getDefaultMyControlTable, then the request completes with null, while a vendor without
 * a MyControls plugin yields NOT_SUPPORTED.
 */
package com.britetix.moments.gaialib.vendor.jabracore.requests.mycontrols

import android.content.Context

import com.britetix.moments.gaialib.vendor.jabracore.BritetixV3Vendor
import com.britetix.moments.gaialib.vendor.jabracore.data.mycontrols.ControlType

import com.qualcomm.qti.gaiaclient.core.data.Reason
import unnamed.BaseRequest

class GetDefaultMyControlTableRequest(val vendor: BritetixV3Vendor, private val controlType: ControlType) :
    BaseRequest(null) {
    override fun run(context: Context?) {
        vendor.getMyControlsPlugin()?.apply {
            getDefaultMyControlTable(controlType)
            onComplete(null)
        }
            ?: onError(Reason.NOT_SUPPORTED)
    }

    override fun onEnd() {}
}
