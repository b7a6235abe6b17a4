/*
 * Adapts the handler into a plain `(MyControlTable) -> Unit` value; each call hands the table to
 * onMyControlTableStatusChanged.
 */
package com.britetix.moments.jabralib.headset.mycontrols.handler

import com.britetix.moments.gaialib.vendor.jabracore.data.mycontrols.MyControlTable

/**
 * Forwards MyControlTable status changes to the handler.
 */
internal class MyControlTableStatusListener(private val receiver: GaiaDeviceMyControlsHandler) : (MyControlTable) -> Unit {
    override fun invoke(table: MyControlTable) {
        receiver.onMyControlTableStatusChanged(table)
    }
}
