/*
 * Tells subscribers whether the graphics equalizer is supported, or why the query failed. Each
 * publish call walks forEachSubscriber and casts every subscriber to GraphicsEqualizerSubcriber.
 * It then forwards the value through a private companion helper.
 */
package com.britetix.moments.gaialib.vendor.jabracore.publishers

import com.britetix.moments.gaialib.vendor.jabracore.subscribers.GraphicsEqualizerSubcriber
import com.britetix.moments.gaialib.vendor.jabracore.subscribers.BritetixSubscription
import com.qualcomm.qti.gaiaclient.core.data.Reason
import com.qualcomm.qti.gaiaclient.core.data.Subscription
import unnamed.SubscriptionPublisher

class GraphicsEqualizerPublisher : SubscriptionPublisher() {
    override val subscription: Subscription = BritetixSubscription.GRAPHICS_EQUALIZER

    fun publishError(reason: Reason?) {
        forEachSubscriber {
            dispatchError(reason, it as GraphicsEqualizerSubcriber)
        }
    }

    /**
     * The value is a non-null Boolean, so onGraphicsEqualizerSupported receives true or false and
     * never null. Errors, by contrast, may carry a null Reason.
     */
    fun publishSupport(supported: Boolean) {
        forEachSubscriber {
            dispatchSupport(supported, it as GraphicsEqualizerSubcriber)
        }
    }

    companion object {
        private fun dispatchSupport(
            supported: Boolean,
            subscriber: GraphicsEqualizerSubcriber
        ) {
            subscriber.onGraphicsEqualizerSupported(supported)
        }

        private fun dispatchError(error: Reason?, subscriber: GraphicsEqualizerSubcriber) {
            subscriber.onGraphicsEqualizerError(error)
        }
    }
}
