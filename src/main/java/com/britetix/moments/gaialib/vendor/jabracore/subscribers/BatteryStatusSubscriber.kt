/*
 * Listener contract for battery status whose default getSubscription files every implementer under
 * BATTERY_STATUS; it has separate callbacks for a status result, a notification and an error, each
 * of which may be null.
 */
package com.britetix.moments.gaialib.vendor.jabracore.subscribers

import com.britetix.moments.gaialib.vendor.jabracore.data.BatteryStatus

import com.qualcomm.qti.gaiaclient.core.data.Reason
import unnamed.Subscriber
import com.qualcomm.qti.gaiaclient.core.data.Subscription

interface BatteryStatusSubscriber : Subscriber {
    override fun getSubscription(): Subscription {
        return BritetixSubscription.BATTERY_STATUS
    }

    fun onBatteryStatusState(state: BatteryStatus?)
    fun onBatteryStatusNotification(state: BatteryStatus?)
    fun onBatteryStatusError(reason: Reason?)

}
