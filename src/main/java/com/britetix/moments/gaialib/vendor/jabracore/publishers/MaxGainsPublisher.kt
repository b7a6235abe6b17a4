/*
 * Delivers max gains results to subscribers. publishState and publishError walk forEachSubscriber
 * and cast each subscriber to MaxGainsSubscriber. They then call onMaxGains or onMaxGainsError
 * through a companion helper with no state.
 */
package com.britetix.moments.gaialib.vendor.jabracore.publishers

import com.britetix.moments.gaialib.vendor.jabracore.data.MaxGains
import com.britetix.moments.gaialib.vendor.jabracore.subscribers.BritetixSubscription
import com.britetix.moments.gaialib.vendor.jabracore.subscribers.MaxGainsSubscriber
import com.qualcomm.qti.gaiaclient.core.data.Reason
import com.qualcomm.qti.gaiaclient.core.data.Subscription
import unnamed.SubscriptionPublisher

class MaxGainsPublisher : SubscriptionPublisher() {
    override val subscription: Subscription = BritetixSubscription.MAX_GAINS

    /**
     * The cast throws ClassCastException for any subscriber that is not a MaxGainsSubscriber.
     */
    fun publishError(reason: Reason?) {
        forEachSubscriber {
            dispatchError(reason, it as MaxGainsSubscriber)
        }
    }

    /**
     * A null MaxGains is forwarded to onMaxGains as null rather than dropped.
     */
    fun publishState(maxGains: MaxGains?) {
        forEachSubscriber {
            dispatchState(maxGains, it as MaxGainsSubscriber)
        }
    }

    companion object {
        private fun dispatchError(error: Reason?, subscriber: MaxGainsSubscriber) {
            subscriber.onMaxGainsError(error)
        }

        private fun dispatchState(gains: MaxGains?, subscriber: MaxGainsSubscriber) {
            subscriber.onMaxGains(gains)
        }
    }
}
