/*
 * Reports feature results to subscribers of BritetixSubscription.FEATURES: either an overall
 * error, or for one feature whether it is supported, with a reason when it is not. Each publish
 * method hands one callback to forEachSubscriber from SubscriptionPublisher.
 */
package com.britetix.moments.gaialib.vendor.jabracore.publishers

import com.britetix.moments.gaialib.vendor.jabracore.BritetixFeature
import com.britetix.moments.gaialib.vendor.jabracore.subscribers.BritetixFeatureSubscriber
import com.britetix.moments.gaialib.vendor.jabracore.subscribers.BritetixSubscription
import com.qualcomm.qti.gaiaclient.core.data.Reason
import com.qualcomm.qti.gaiaclient.core.data.Subscription
import unnamed.SubscriptionPublisher

/**
 * Sends the vendor's feature discovery results to every subscriber registered for FEATURES.
 */
class BritetixFeaturePublisher : SubscriptionPublisher() {
    /**
     * Decides which registered subscribers this publisher reaches.
     */
    override val subscription: Subscription = BritetixSubscription.FEATURES

    fun publishError(reason: Reason) {
        // The cast assumes that each subscriber under FEATURES implements
        // BritetixFeatureSubscriber. One that does not will throw ClassCastException.
        forEachSubscriber { (it as BritetixFeatureSubscriber).onError(reason) }
    }

    fun publishFeatureSupported(feature: BritetixFeature) {
        forEachSubscriber { (it as BritetixFeatureSubscriber).onFeatureSupported(feature) }
    }

    fun publishFeatureNotSupported(feature: BritetixFeature, reason: Reason) {
        forEachSubscriber { (it as BritetixFeatureSubscriber).onFeatureNotSupported(feature, reason) }
    }
}
