/*
 * Routes in-ear detection results to subscribers: the detection state, the earbud in-ear status,
 * the auto-answer-call, auto-mute-mic and auto-pause-music settings, the mute reminder, and
 * errors. Every publish method walks forEachSubscriber, casts each subscriber to
 * InEarDetectionSubscriber and calls one callback through a companion helper with no state. The
 * three auto settings, the earbud status and the detection state each pair a plain publisher with
 * a Notification one; publishMuteReminderState has none. Null handling differs by path: five
 * helpers drop a null value and skip the callback, while the rest forward null.
 */
package com.britetix.moments.gaialib.vendor.jabracore.publishers

import com.britetix.moments.gaialib.vendor.jabracore.data.AutoAnswerCallState
import com.britetix.moments.gaialib.vendor.jabracore.data.AutoMuteMicState
import com.britetix.moments.gaialib.vendor.jabracore.data.AutoPauseMusicState
import com.britetix.moments.gaialib.vendor.jabracore.data.EarbudInEarStatus
import com.britetix.moments.gaialib.vendor.jabracore.data.InEarDetectionState
import com.britetix.moments.gaialib.vendor.jabracore.data.MuteReminderState
import com.britetix.moments.gaialib.vendor.jabracore.subscribers.InEarDetectionSubscriber
import com.britetix.moments.gaialib.vendor.jabracore.subscribers.BritetixSubscription
import com.qualcomm.qti.gaiaclient.core.data.Reason
import com.qualcomm.qti.gaiaclient.core.data.Subscription
import unnamed.SubscriptionPublisher

class InEarDetectionPublisher : SubscriptionPublisher() {
    override val subscription: Subscription = BritetixSubscription.IN_EAR_DETECTION

    fun publishAutoAnswerCallState(state: AutoAnswerCallState?) {
        forEachSubscriber {
            dispatchAutoAnswerCallState(state, it as InEarDetectionSubscriber)
        }
    }

    fun publishAutoAnswerCallStateNotification(state: AutoAnswerCallState?) {
        forEachSubscriber {
            dispatchAutoAnswerCallStateNotification(state, it as InEarDetectionSubscriber)
        }
    }

    fun publishAutoMuteMicState(state: AutoMuteMicState?) {
        forEachSubscriber {
            dispatchAutoMuteMicState(state, it as InEarDetectionSubscriber)
        }
    }

    fun publishAutoMuteMicStateNotification(state: AutoMuteMicState?) {
        forEachSubscriber {
            dispatchAutoMuteMicStateNotification(state, it as InEarDetectionSubscriber)
        }
    }

    fun publishAutoPauseMusicState(state: AutoPauseMusicState?) {
        forEachSubscriber {
            dispatchAutoPauseMusicState(state, it as InEarDetectionSubscriber)
        }
    }

    fun publishAutoPauseMusicStateNotification(state: AutoPauseMusicState?) {
        forEachSubscriber {
            dispatchAutoPauseMusicStateNotification(state, it as InEarDetectionSubscriber)
        }
    }

    /**
     * Goes to dispatchInEarDetectionNotification, which passes a null state through, unlike
     * publishState.
     */
    fun publishEarDetectionNotification(state: InEarDetectionState?) {
        forEachSubscriber {
            dispatchInEarDetectionNotification(state, it as InEarDetectionSubscriber)
        }
    }

    /**
     * Both earbud status paths forward null, unlike the guarded setting states, so
     * onEarbudInEarStatus can be called with a missing value.
     */
    fun publishEarbudInEarStatus(status: EarbudInEarStatus?) {
        forEachSubscriber {
            dispatchEarbudInEarStatus(status, it as InEarDetectionSubscriber)
        }
    }

    fun publishEarbudInEarStatusNotification(status: EarbudInEarStatus?) {
        forEachSubscriber {
            dispatchEarbudInEarStatusNotification(status, it as InEarDetectionSubscriber)
        }
    }

    /**
     * A null Reason reaches onInEarDetectionError unchanged.
     */
    fun publishError(reason: Reason?) {
        forEachSubscriber {
            dispatchError(reason, it as InEarDetectionSubscriber)
        }
    }

    fun publishMuteReminderState(state: MuteReminderState?) {
        forEachSubscriber {
            dispatchMuteReminderState(state, it as InEarDetectionSubscriber)
        }
    }

    /**
     * When state is null, this still iterates and casts every subscriber.
     * dispatchInEarDetectionState then calls nothing, so a null result is silently dropped.
     */
    fun publishState(state: InEarDetectionState?) {
        forEachSubscriber {
            dispatchInEarDetectionState(state, it as InEarDetectionSubscriber)
        }
    }

    companion object {

        private fun dispatchAutoAnswerCallState(
            state: AutoAnswerCallState?,
            subscriber: InEarDetectionSubscriber
        ) {
            // A null state skips onAutoAnswerCallState. For example,
            // publishAutoAnswerCallState(null) reaches no subscriber callback, whereas
            // publishAutoAnswerCallStateNotification(null) calls each subscriber with null.
            state?.let { subscriber.onAutoAnswerCallState(it) }
        }

        private fun dispatchAutoAnswerCallStateNotification(
            state: AutoAnswerCallState?,
            subscriber: InEarDetectionSubscriber
        ) {
            // The notification path has no null guard, so subscribers receive null here when the
            // value is absent.
            subscriber.onAutoAnswerCallStateNotification(state)
        }

        private fun dispatchAutoMuteMicState(
            state: AutoMuteMicState?,
            subscriber: InEarDetectionSubscriber
        ) {
            // Same guard as the auto-answer state: a null AutoMuteMicState is not delivered, while
            // dispatchAutoMuteMicStateNotification passes null on.
            state?.let { subscriber.onAutoMuteMicState(it) }
        }

        private fun dispatchAutoMuteMicStateNotification(
            state: AutoMuteMicState?,
            subscriber: InEarDetectionSubscriber
        ) {
            subscriber.onAutoMuteMicStateNotification(state)
        }

        private fun dispatchAutoPauseMusicState(
            state: AutoPauseMusicState?,
            subscriber: InEarDetectionSubscriber
        ) {
            // A null AutoPauseMusicState ends here with no callback; the matching notification
            // helper below forwards null instead.
            state?.let { subscriber.onAutoPauseMusicState(it) }
        }

        private fun dispatchAutoPauseMusicStateNotification(
            state: AutoPauseMusicState?,
            subscriber: InEarDetectionSubscriber
        ) {
            subscriber.onAutoPauseMusicStateNotification(state)
        }

        private fun dispatchInEarDetectionNotification(
            state: InEarDetectionState?,
            subscriber: InEarDetectionSubscriber
        ) {
            subscriber.onInEarDetectionNotification(state)
        }

        private fun dispatchEarbudInEarStatus(
            status: EarbudInEarStatus?,
            subscriber: InEarDetectionSubscriber
        ) {
            subscriber.onEarbudInEarStatus(status)
        }

        private fun dispatchEarbudInEarStatusNotification(
            status: EarbudInEarStatus?,
            subscriber: InEarDetectionSubscriber
        ) {
            subscriber.onEarbudInEarStatusNotification(status)
        }

        private fun dispatchError(error: Reason?, subscriber: InEarDetectionSubscriber) {
            subscriber.onInEarDetectionError(error)
        }

        private fun dispatchMuteReminderState(
            state: MuteReminderState?,
            subscriber: InEarDetectionSubscriber
        ) {
            // MuteReminderState has no notification variant, and a null value is dropped before
            // onMuteReminderState.
            state?.let { subscriber.onMuteReminderState(it) }
        }

        private fun dispatchInEarDetectionState(
            state: InEarDetectionState?,
            subscriber: InEarDetectionSubscriber
        ) {
            // Only the state reply is guarded; onInEarDetectionNotification above receives null
            // unguarded.
            state?.let { subscriber.onInEarDetectionState(it) }
        }
    }
}
