/*
 * Triggers a battery status fetch on the vendor's battery status plugin, or fails with
 * NOT_SUPPORTED when the vendor has none.
 */
package com.britetix.moments.gaialib.vendor.jabracore.requests

import android.content.Context

import com.britetix.moments.gaialib.vendor.jabracore.BritetixV3Vendor

import com.qualcomm.qti.gaiaclient.core.data.Reason
import unnamed.BaseRequest

class GetBatteryStatusRequest(val vendor: BritetixV3Vendor) : BaseRequest(null) {
    override fun run(context: Context) {
        val plugin = vendor.batteryStatusPlugin
        if (plugin != null) {
            plugin.getBatteryStatus()
            // No battery data is passed here; completion only means the fetch call returned.
            onComplete(null)
        } else {
            onError(Reason.NOT_SUPPORTED)
        }
    }

    override fun onEnd() {
    }
}
