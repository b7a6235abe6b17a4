/*
 * Listener contract for hear-through, bound by default to HEARTHROUGH. State, mix mode and level
 * each come as a pair of callbacks, one plain and one Notification variant, while the maximum
 * level has only the plain form; every value and the error Reason are nullable.
 */
package com.britetix.moments.gaialib.vendor.jabracore.subscribers

import com.britetix.moments.gaialib.vendor.jabracore.data.HearThroughMixMode
import com.britetix.moments.gaialib.vendor.jabracore.data.HearThroughState

import com.qualcomm.qti.gaiaclient.core.data.Reason
import unnamed.Subscriber
import com.qualcomm.qti.gaiaclient.core.data.Subscription

interface HearThroughSubscriber : Subscriber {
    override fun getSubscription(): Subscription {
        return BritetixSubscription.HEARTHROUGH
    }

    fun onHearThroughState(state: HearThroughState?)
    fun onHearThroughNotification(state: HearThroughState?)
    fun onHearThroughMixMode(mode: HearThroughMixMode?)
    fun onHearThroughMixModeNotification(mode: HearThroughMixMode?)
    fun onHearThroughLevel(level: Int?)
    fun onHearThroughLevelNotification(level: Int?)
    fun onHearThroughMaxLevel(level: Int?)
    fun onHearThroughError(reason: Reason?)
}
