/*
 * Delivers button control results to subscribers. publishState and publishError loop through
 * forEachSubscriber and cast each subscriber to ButtonControlSubscriber. A companion helper with
 * no state then hands the value, null included, to onButtonControlState or onButtonControlError.
 */
package com.britetix.moments.gaialib.vendor.jabracore.publishers

import com.britetix.moments.gaialib.vendor.jabracore.data.ButtonControlState
import com.britetix.moments.gaialib.vendor.jabracore.subscribers.ButtonControlSubscriber
import com.britetix.moments.gaialib.vendor.jabracore.subscribers.BritetixSubscription
import com.qualcomm.qti.gaiaclient.core.data.Reason
import com.qualcomm.qti.gaiaclient.core.data.Subscription
import unnamed.SubscriptionPublisher

class ButtonControlPublisher : SubscriptionPublisher() {
    /**
     * Binds this publisher to BUTTON_CONTROL. Every subscriber reached through forEachSubscriber
     * must implement ButtonControlSubscriber, or the casts below throw ClassCastException.
     */
    override val subscription: Subscription = BritetixSubscription.BUTTON_CONTROL

    fun publishError(reason: Reason?) {
        forEachSubscriber {
            dispatchError(reason, it as ButtonControlSubscriber)
        }
    }

    fun publishState(state: ButtonControlState?) {
        forEachSubscriber {
            dispatchState(state, it as ButtonControlSubscriber)
        }
    }

    companion object {

        private fun dispatchState(
            state: ButtonControlState?,
            subscriber: ButtonControlSubscriber
        ) {
            subscriber.onButtonControlState(state)
        }

        private fun dispatchError(error: Reason?, subscriber: ButtonControlSubscriber) {
            subscriber.onButtonControlError(error)
        }
    }
}
