/*
 * Relays side-tone events to subscribers. Each public publish method passes its argument into
 * forEachSubscriber, whose lambda casts the subscriber it receives to SideToneSubscriber. The
 * lambda then hands the subscriber and the value to a private companion helper, which calls the
 * matching callback. Values travel unchanged, nulls included, and no state is kept between calls.
 */
package com.britetix.moments.gaialib.vendor.jabracore.publishers

import com.britetix.moments.gaialib.vendor.jabracore.data.SideToneState
import com.britetix.moments.gaialib.vendor.jabracore.subscribers.BritetixSubscription
import com.britetix.moments.gaialib.vendor.jabracore.subscribers.SideToneSubscriber
import com.qualcomm.qti.gaiaclient.core.data.Reason
import com.qualcomm.qti.gaiaclient.core.data.Subscription
import unnamed.SubscriptionPublisher

@Suppress("unused")
class SideTonePublisher : SubscriptionPublisher() {

    /**
     * A getter, so each read returns BritetixSubscription.SIDE_TONE with no backing field.
     */
    override val subscription: Subscription get() = BritetixSubscription.SIDE_TONE

    /**
     * Level-changed events end in onSideToneLevelChanged, kept apart from publishLevel, which ends
     * in onSideToneLevel. The `as` cast throws ClassCastException for any subscriber that is not a
     * SideToneSubscriber.
     */
    fun publishSideToneLevelChangedNotification(level: Int?) =
        forEachSubscriber { dispatchSideToneLevelChanged(level, it as SideToneSubscriber) }

    fun publishSideToneStateChangedNotification(state: SideToneState?) =
        forEachSubscriber { dispatchSideToneStateChanged(state, it as SideToneSubscriber) }

    /**
     * publishState, publishLevel and publishMaxLevel reach onSideToneState, onSideToneLevel and
     * onSideToneMaxLevel, so a null argument still produces a callback with null rather than being
     * skipped.
     */
    fun publishState(state: SideToneState?) =
        forEachSubscriber { dispatchSideToneState(state, it as SideToneSubscriber) }

    fun publishLevel(level: Int?) =
        forEachSubscriber { dispatchSideToneLevel(level, it as SideToneSubscriber) }

    fun publishMaxLevel(level: Int?) =
        forEachSubscriber { dispatchSideToneMaxLevel(level, it as SideToneSubscriber) }

    fun publishError(reason: Reason?) =
        forEachSubscriber { dispatchSideToneError(reason, it as SideToneSubscriber) }

    /**
     * Private companion helpers hold no state and can be called only from within
     * SideTonePublisher; each forwards its arguments to a single subscriber callback.
     */
    private companion object {
        private fun dispatchSideToneState(
            state: SideToneState?,
            subscriber: SideToneSubscriber
        ) =
            subscriber.onSideToneState(state)

        private fun dispatchSideToneLevel(
            level: Int?,
            subscriber: SideToneSubscriber
        ) =
            subscriber.onSideToneLevel(level)

        private fun dispatchSideToneMaxLevel(
            level: Int?,
            subscriber: SideToneSubscriber
        ) =
            subscriber.onSideToneMaxLevel(level)

        private fun dispatchSideToneError(
            reason: Reason?,
            subscriber: SideToneSubscriber
        ) =
            subscriber.onSideToneError(reason)

        private fun dispatchSideToneLevelChanged(
            level: Int?,
            subscriber: SideToneSubscriber
        ) =
            subscriber.onSideToneLevelChanged(level)

        private fun dispatchSideToneStateChanged(
            state: SideToneState?,
            subscriber: SideToneSubscriber
        ) =
            subscriber.onSideToneStateChanged(state)
    }
}
