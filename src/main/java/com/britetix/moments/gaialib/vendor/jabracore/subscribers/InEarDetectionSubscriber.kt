/*
 * Listener contract for in-ear detection and the settings around it, bound by default to
 * IN_EAR_DETECTION. Detection state, earbud in-ear status, auto mute mic, auto pause music, auto
 * answer call and mute reminder each have a plain callback and a Notification variant, plus one
 * shared error callback.
 */
package com.britetix.moments.gaialib.vendor.jabracore.subscribers

import com.britetix.moments.gaialib.vendor.jabracore.data.AutoAnswerCallState
import com.britetix.moments.gaialib.vendor.jabracore.data.AutoMuteMicState
import com.britetix.moments.gaialib.vendor.jabracore.data.AutoPauseMusicState
import com.britetix.moments.gaialib.vendor.jabracore.data.EarbudInEarStatus
import com.britetix.moments.gaialib.vendor.jabracore.data.InEarDetectionState
import com.britetix.moments.gaialib.vendor.jabracore.data.MuteReminderState

import com.qualcomm.qti.gaiaclient.core.data.Reason
import unnamed.Subscriber
import com.qualcomm.qti.gaiaclient.core.data.Subscription

interface InEarDetectionSubscriber : Subscriber {
    override fun getSubscription(): Subscription {
        return BritetixSubscription.IN_EAR_DETECTION
    }

    fun onInEarDetectionError(reason: Reason?)
    /**
     * Plain state callbacks here take non-null values except onEarbudInEarStatus, while every
     * Notification variant accepts null, so null checks are needed only on those.
     */
    fun onInEarDetectionState(state: InEarDetectionState)
    fun onInEarDetectionNotification(state: InEarDetectionState?)
    fun onEarbudInEarStatus(status: EarbudInEarStatus?)
    fun onEarbudInEarStatusNotification(state: EarbudInEarStatus?)
    fun onAutoMuteMicState(state: AutoMuteMicState)
    fun onAutoMuteMicStateNotification(state: AutoMuteMicState?)
    fun onAutoPauseMusicState(state: AutoPauseMusicState)
    fun onAutoPauseMusicStateNotification(state: AutoPauseMusicState?)
    fun onAutoAnswerCallState(state: AutoAnswerCallState)
    fun onAutoAnswerCallStateNotification(state: AutoAnswerCallState?)
    fun onMuteReminderState(state: MuteReminderState)
    fun onMuteReminderStateNotification(state: MuteReminderState?)
}
