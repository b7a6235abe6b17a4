/*
 * Republishes the user manual card when the headset product differs from the one last seen, and
 * checks this on both connect and disconnect. Both callbacks share lastHeadsetPid, so reconnecting
 * the same product sends no update.
 */
package com.britetix.moments.ui.home.discoverpage.usermanual

import com.britetix.moments.headset.HeadsetRepo
import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.ui.home.discoverpage.CardPublisher
import com.britetix.moments.ui.home.discoverpage.HeadsetConnectionListener
import com.britetix.moments.ui.util.log

class UserManualCardDataProvider(private val headsetRepo: HeadsetRepo
) : CardPublisher(), HeadsetConnectionListener {

    /**
     * Null until a callback first records a product, and null always counts as a change.
     */
    private var lastHeadsetPid: Int? = null

    override fun headsetDisconnected() {
        try {
            // If reading or converting the id throws, the catch only logs it, and lastHeadsetPid
            // keeps its old value.
            val newProductId = headsetRepo.lastConnectedHeadsetProductId.toInt()
            if (lastHeadsetPid == null || lastHeadsetPid != newProductId) {
                subscriber?.updateDiscoverCard(UserManual(headsetRepo))
            }
            lastHeadsetPid = newProductId
        } catch (ex: Exception) {
            log("headsetDisconnected() exception: ${ex.message}")
        }
    }

    override fun headsetConnected(device: Device) {

        val newProductId = device.infoHandler.productId.pid

        // Both branches lead to the same update: one for a different product, and one, after the
        // elvis, for no product recorded yet.
        lastHeadsetPid?.let {
            if (it != newProductId)
                subscriber?.updateDiscoverCard(UserManual(headsetRepo))
        } ?: subscriber?.updateDiscoverCard(UserManual(headsetRepo))

        lastHeadsetPid = newProductId
    }
}
