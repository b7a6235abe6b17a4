/*
 * Listener contract for side tone bound to SIDE_TONE: the state and the level each have a plain
 * and a Changed callback, the maximum level has a single callback, and every value and the error
 * Reason are nullable.
 */
package com.britetix.moments.gaialib.vendor.jabracore.subscribers

import com.britetix.moments.gaialib.vendor.jabracore.data.SideToneState

import com.qualcomm.qti.gaiaclient.core.data.Reason
import unnamed.Subscriber
import com.qualcomm.qti.gaiaclient.core.data.Subscription

interface SideToneSubscriber : Subscriber {
    override fun getSubscription(): Subscription {
        return BritetixSubscription.SIDE_TONE
    }

    fun onSideToneState(state: SideToneState?)
    fun onSideToneStateChanged(state: SideToneState?)
    fun onSideToneLevel(level: Int?)
    fun onSideToneLevelChanged(level: Int?)
    fun onSideToneMaxLevel(level: Int?)
    fun onSideToneError(reason: Reason?)
}
