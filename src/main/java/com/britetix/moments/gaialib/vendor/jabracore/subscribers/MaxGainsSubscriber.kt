/*
 * Listener contract bound to MAX_GAINS with one callback for a possibly null MaxGains value and
 * one for a possibly null error Reason.
 */
package com.britetix.moments.gaialib.vendor.jabracore.subscribers

import com.britetix.moments.gaialib.vendor.jabracore.data.MaxGains

import com.qualcomm.qti.gaiaclient.core.data.Reason
import unnamed.Subscriber
import com.qualcomm.qti.gaiaclient.core.data.Subscription

interface MaxGainsSubscriber :Subscriber {
    override fun getSubscription(): Subscription {
        return BritetixSubscription.MAX_GAINS
    }

    fun onMaxGains(maxGains: MaxGains?)
    fun onMaxGainsError(reason: Reason?)
}
