/*
 * Relays hear-through results to subscribers: on/off state, level, maximum level, mix mode and
 * errors. Each publish method runs its value through forEachSubscriber and casts each subscriber
 * to HearThroughSubscriber. It then calls one callback through a private companion helper, passing
 * nulls on unchanged. State, level and mix mode each have a plain method and a Notification
 * method, which reach separate callbacks; publishMaxLevel has no Notification twin. Nothing is
 * stored between calls, so the order in which results arrive is set by the caller alone.
 */
package com.britetix.moments.gaialib.vendor.jabracore.publishers

import com.britetix.moments.gaialib.vendor.jabracore.data.HearThroughMixMode
import com.britetix.moments.gaialib.vendor.jabracore.data.HearThroughState
import com.britetix.moments.gaialib.vendor.jabracore.subscribers.HearThroughSubscriber
import com.britetix.moments.gaialib.vendor.jabracore.subscribers.BritetixSubscription
import com.qualcomm.qti.gaiaclient.core.data.Reason
import com.qualcomm.qti.gaiaclient.core.data.Subscription
import unnamed.SubscriptionPublisher

class HearThroughPublisher : SubscriptionPublisher() {
    override val subscription: Subscription = BritetixSubscription.HEARTHROUGH

    fun publishError(reason: Reason?) {
        forEachSubscriber {
            dispatchError(reason, it as HearThroughSubscriber)
        }
    }

    /**
     * level is an Int? forwarded as is. It is not checked here against the value sent through
     * publishMaxLevel.
     */
    fun publishLevel(level: Int?) {
        forEachSubscriber {
            dispatchLevel(level, it as HearThroughSubscriber)
        }
    }

    fun publishLevelNotification(level: Int?) {
        forEachSubscriber {
            dispatchLevelNotification(level, it as HearThroughSubscriber)
        }
    }

    fun publishMaxLevel(level: Int?) {
        forEachSubscriber {
            dispatchMaxLevel(level, it as HearThroughSubscriber)
        }
    }

    /**
     * HearThroughMixMode values are forwarded without mapping, and a null mode reaches
     * onHearThroughMixMode as null.
     */
    fun publishMixMode(mode: HearThroughMixMode?) {
        forEachSubscriber {
            dispatchMixMode(mode, it as HearThroughSubscriber)
        }
    }

    fun publishMixModeNotification(mode: HearThroughMixMode?) {
        forEachSubscriber {
            dispatchMixModeNotification(mode, it as HearThroughSubscriber)
        }
    }

    fun publishNotification(state: HearThroughState?) {
        forEachSubscriber {
            dispatchNotification(state, it as HearThroughSubscriber)
        }
    }

    /**
     * publishState and publishNotification carry the same HearThroughState type. They go to
     * onHearThroughState and onHearThroughNotification respectively, so a subscriber can treat the
     * two paths differently.
     */
    fun publishState(state: HearThroughState?) {
        forEachSubscriber {
            dispatchState(state, it as HearThroughSubscriber)
        }
    }

    companion object {
        private fun dispatchNotification(
            state: HearThroughState?,
            subscriber: HearThroughSubscriber
        ) {
            subscriber.onHearThroughNotification(state)
        }

        private fun dispatchError(error: Reason?, subscriber: HearThroughSubscriber) {
            subscriber.onHearThroughError(error)
        }

        private fun dispatchLevelNotification(level: Int?, subscriber: HearThroughSubscriber) {
            subscriber.onHearThroughLevelNotification(level)
        }

        private fun dispatchMixModeNotification(
            mode: HearThroughMixMode?,
            subscriber: HearThroughSubscriber
        ) {
            subscriber.onHearThroughMixModeNotification(mode)
        }

        private fun dispatchLevel(
            level: Int?,
            subscriber: HearThroughSubscriber
        ) {
            subscriber.onHearThroughLevel(level)
        }

        private fun dispatchState(state: HearThroughState?, subscriber: HearThroughSubscriber) {
            subscriber.onHearThroughState(state)
        }

        private fun dispatchMaxLevel(level: Int?, subscriber: HearThroughSubscriber) {
            subscriber.onHearThroughMaxLevel(level)
        }

        private fun dispatchMixMode(mode: HearThroughMixMode?, subscriber: HearThroughSubscriber) {
            subscriber.onHearThroughMixMode(mode)
        }
    }
}
