/*
 * Listener contract bound to GRAPHICS_EQUALIZER that only learns whether the equalizer is
 * supported, as a plain Boolean, or gets a possibly null error Reason.
 */
package com.britetix.moments.gaialib.vendor.jabracore.subscribers

import com.qualcomm.qti.gaiaclient.core.data.Reason
import unnamed.Subscriber
import com.qualcomm.qti.gaiaclient.core.data.Subscription

interface GraphicsEqualizerSubcriber : Subscriber {
    override fun getSubscription(): Subscription {
        return BritetixSubscription.GRAPHICS_EQUALIZER
    }

    fun onGraphicsEqualizerSupported(supported: Boolean)
    fun onGraphicsEqualizerError(reason: Reason?)
}
