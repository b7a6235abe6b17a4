/*
 * Listener contract for button control, tied to BUTTON_CONTROL by its default getSubscription,
 * with one callback for a possibly null state and one for a possibly null error Reason.
 */
package com.britetix.moments.gaialib.vendor.jabracore.subscribers

import com.britetix.moments.gaialib.vendor.jabracore.data.ButtonControlState

import com.qualcomm.qti.gaiaclient.core.data.Reason
import unnamed.Subscriber
import com.qualcomm.qti.gaiaclient.core.data.Subscription

interface ButtonControlSubscriber : Subscriber {
    override fun getSubscription(): Subscription {
        return BritetixSubscription.BUTTON_CONTROL
    }

    fun onButtonControlState(state: ButtonControlState?)
    fun onButtonControlError(reason: Reason?)
}
