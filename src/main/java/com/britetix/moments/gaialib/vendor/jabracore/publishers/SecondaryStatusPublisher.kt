/*
 * Delivers secondary status to subscribers. Each publish method walks forEachSubscriber, casts
 * every subscriber to SecondaryStatusSubscriber and calls one callback through a companion helper
 * with no state. Null values are passed on unchanged. publishState and publishNotification share
 * the SecondaryStatus type but reach onSecondaryStatus and onSecondaryStatusNotification
 * separately, so subscribers can tell the two paths apart.
 */
package com.britetix.moments.gaialib.vendor.jabracore.publishers

import com.britetix.moments.gaialib.vendor.jabracore.data.SecondaryStatus
import com.britetix.moments.gaialib.vendor.jabracore.subscribers.BritetixSubscription
import com.britetix.moments.gaialib.vendor.jabracore.subscribers.SecondaryStatusSubscriber
import com.qualcomm.qti.gaiaclient.core.data.Reason
import com.qualcomm.qti.gaiaclient.core.data.Subscription
import unnamed.SubscriptionPublisher

class SecondaryStatusPublisher : SubscriptionPublisher() {
    override val subscription: Subscription = BritetixSubscription.SECONDARY_STATUS

    /**
     * A null Reason reaches onSecondaryStatusError as null.
     */
    fun publishError(reason: Reason?) {
        forEachSubscriber {
            dispatchError(reason, it as SecondaryStatusSubscriber)
        }
    }

    fun publishNotification(status: SecondaryStatus?) {
        forEachSubscriber {
            dispatchNotification(status, it as SecondaryStatusSubscriber)
        }
    }

    fun publishState(status: SecondaryStatus?) {
        forEachSubscriber {
            dispatchState(status, it as SecondaryStatusSubscriber)
        }
    }

    companion object {
        private fun dispatchError(error: Reason?, subscriber: SecondaryStatusSubscriber) {
            subscriber.onSecondaryStatusError(error)
        }

        private fun dispatchNotification(
            status: SecondaryStatus?,
            subscriber: SecondaryStatusSubscriber
        ) {
            subscriber.onSecondaryStatusNotification(status)
        }

        private fun dispatchState(status: SecondaryStatus?, subscriber: SecondaryStatusSubscriber) {
            // The state callback is onSecondaryStatus, with no State suffix, unlike
            // onBatteryStatusState in the battery publisher.
            subscriber.onSecondaryStatus(status)
        }
    }
}
