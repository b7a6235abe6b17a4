/*
 * Publishes leveled ANC results to subscribers: the current level read or set, the maximum level,
 * level-change notifications, and errors with an optional V3LeveledANCPlugin.Commands value. Each
 * method runs forEachSubscriber, casts each subscriber to LeveledANCSubscriber and calls one
 * callback through a private companion helper. Levels are non-null Int values passed on without
 * range checks. Any clamping against the maximum therefore has to happen before publishing.
 */
package com.britetix.moments.gaialib.vendor.jabracore.publishers

import com.britetix.moments.gaialib.vendor.jabracore.plugins.V3LeveledANCPlugin
import com.britetix.moments.gaialib.vendor.jabracore.subscribers.BritetixSubscription
import com.britetix.moments.gaialib.vendor.jabracore.subscribers.LeveledANCSubscriber
import com.qualcomm.qti.gaiaclient.core.data.Reason
import com.qualcomm.qti.gaiaclient.core.data.Subscription
import unnamed.SubscriptionPublisher

class LeveledANCPublisher : SubscriptionPublisher() {
    override val subscription: Subscription = BritetixSubscription.LEVELED_ANC

    fun publishANCLevelChangedNotification(level: Int) {
        forEachSubscriber {
            dispatchANCLevelChangedNotification(level, it as LeveledANCSubscriber)
        }
    }

    /**
     * command defaults to null and comes before reason, so a call that omits it must name the
     * argument, as in publishError(reason = r). Subscribers then get onErrorReceived(null, r).
     */
    fun publishError(
        command: V3LeveledANCPlugin.Commands? = null,
        reason: Reason?
    ) {
        forEachSubscriber {
            dispatchError(command, reason, it as LeveledANCSubscriber)
        }
    }

    fun publishGetCurrentANCLevel(level: Int) {
        forEachSubscriber {
            dispatchGetCurrentANCLevel(level, it as LeveledANCSubscriber)
        }
    }

    fun publishGetMaxANCLevel(level: Int) {
        forEachSubscriber {
            dispatchGetMaxANCLevel(level, it as LeveledANCSubscriber)
        }
    }

    /**
     * Setting and getting reach separate callbacks, onSetCurrentANCLevel and onGetCurrentANCLevel,
     * though both take the same Int.
     */
    fun publishSetCurrentANCLevel(level: Int) {
        forEachSubscriber {
            dispatchSetCurrentANCLevel(level, it as LeveledANCSubscriber)
        }
    }

    companion object {

        private fun dispatchGetCurrentANCLevel(
            level: Int,
            subscriber: LeveledANCSubscriber
        ) {
            subscriber.onGetCurrentANCLevel(level)
        }

        private fun dispatchANCLevelChangedNotification(
            level: Int,
            subscriber: LeveledANCSubscriber
        ) {
            subscriber.onANCLevelChangedNotification(level)
        }

        private fun dispatchGetMaxANCLevel(
            level: Int,
            subscriber: LeveledANCSubscriber
        ) {
            subscriber.onGetMaxANCLevel(level)
        }

        private fun dispatchError(
            command: V3LeveledANCPlugin.Commands?,
            error: Reason?,
            subscriber: LeveledANCSubscriber
        ) {
            subscriber.onErrorReceived(command, error)
        }

        private fun dispatchSetCurrentANCLevel(
            level: Int,
            subscriber: LeveledANCSubscriber
        ) {
            subscriber.onSetCurrentANCLevel(level)
        }
    }
}
