/*
 * Sends battery status events to subscribers. Each publish method passes its value, unchanged,
 * through forEachSubscriber from SubscriptionPublisher. It casts every subscriber it is handed to
 * BatteryStatusSubscriber and calls the matching callback through a private companion helper. The
 * three methods keep an error, a notification and a state apart, each with its own callback. Null
 * values reach the callbacks as null.
 */
package com.britetix.moments.gaialib.vendor.jabracore.publishers

import com.britetix.moments.gaialib.vendor.jabracore.data.BatteryStatus
import com.britetix.moments.gaialib.vendor.jabracore.subscribers.BatteryStatusSubscriber
import com.britetix.moments.gaialib.vendor.jabracore.subscribers.BritetixSubscription
import com.qualcomm.qti.gaiaclient.core.data.Reason
import com.qualcomm.qti.gaiaclient.core.data.Subscription
import unnamed.SubscriptionPublisher

class BatteryStatusPublisher : SubscriptionPublisher() {
    /**
     * Binds this publisher to the BATTERY_STATUS value of BritetixSubscription.
     */
    override val subscription: Subscription = BritetixSubscription.BATTERY_STATUS

    fun publishError(reason: Reason?) {
        forEachSubscriber {
            // The as cast throws ClassCastException for any subscriber that is not a
            // BatteryStatusSubscriber.
            dispatchError(reason, it as BatteryStatusSubscriber)
        }
    }

    fun publishNotification(state: BatteryStatus?) {
        forEachSubscriber {
            dispatchNotification(state, it as BatteryStatusSubscriber)
        }
    }

    fun publishState(state: BatteryStatus?) {
        forEachSubscriber {
            dispatchState(state, it as BatteryStatusSubscriber)
        }
    }

    companion object {

        private fun dispatchError(
            error: Reason?,
            subscriber: BatteryStatusSubscriber
        ) {
            subscriber.onBatteryStatusError(error)
        }

        private fun dispatchNotification(
            state: BatteryStatus?,
            subscriber: BatteryStatusSubscriber
        ) {
            subscriber.onBatteryStatusNotification(state)
        }

        private fun dispatchState(
            state: BatteryStatus?,
            subscriber: BatteryStatusSubscriber
        ) {
            subscriber.onBatteryStatusState(state)
        }
    }
}
