/*
 * Listener contract for feature support reports, bound by default to FEATURES; every parameter is
 * non-null, and a not-supported report carries the feature together with the Reason.
 */
package com.britetix.moments.gaialib.vendor.jabracore.subscribers

import com.britetix.moments.gaialib.vendor.jabracore.BritetixFeature

import com.qualcomm.qti.gaiaclient.core.data.Reason
import unnamed.Subscriber
import com.qualcomm.qti.gaiaclient.core.data.Subscription

interface BritetixFeatureSubscriber : Subscriber {
    override fun getSubscription(): Subscription {
        return BritetixSubscription.FEATURES
    }

    fun onFeatureSupported(britetixFeature: BritetixFeature)
    fun onFeatureNotSupported(britetixFeature: BritetixFeature, reason: Reason)
    fun onError(reason: Reason)
}
