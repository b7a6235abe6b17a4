/*
 * Sends a whole MyControlTable to the MyControls plugin as the new current table, then completes
 * with null; the table is passed on as given, and a vendor without the plugin gets NOT_SUPPORTED.
 */
package com.britetix.moments.gaialib.vendor.jabracore.requests.mycontrols

import android.content.Context

import com.britetix.moments.gaialib.vendor.jabracore.BritetixV3Vendor
import com.britetix.moments.gaialib.vendor.jabracore.data.mycontrols.MyControlTable

import com.qualcomm.qti.gaiaclient.core.data.Reason
import unnamed.BaseRequest

class SetCurrentMyControlTableRequest(val vendor: BritetixV3Vendor, val myControlTable: MyControlTable) :
    BaseRequest(null) {
    override fun run(context: Context?) {
        vendor.getMyControlsPlugin()?.apply {
            setCurrentMyControlTable(myControlTable)
            onComplete(null)
        }
            ?: onError(Reason.NOT_SUPPORTED)
    }

    override fun onEnd() {}
}
