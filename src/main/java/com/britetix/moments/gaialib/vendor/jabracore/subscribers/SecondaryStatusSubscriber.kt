/*
 * Listener contract bound to SECONDARY_STATUS, with separate callbacks for a status result, a
 * status notification and an error, each of which may be null.
 */
package com.britetix.moments.gaialib.vendor.jabracore.subscribers

import com.britetix.moments.gaialib.vendor.jabracore.data.SecondaryStatus

import com.qualcomm.qti.gaiaclient.core.data.Reason
import unnamed.Subscriber
import com.qualcomm.qti.gaiaclient.core.data.Subscription

interface SecondaryStatusSubscriber : Subscriber {
    override fun getSubscription(): Subscription {
        return BritetixSubscription.SECONDARY_STATUS
    }

    fun onSecondaryStatus(status: SecondaryStatus?)
    fun onSecondaryStatusError(reason: Reason?)
    fun onSecondaryStatusNotification(status: SecondaryStatus?)
}
