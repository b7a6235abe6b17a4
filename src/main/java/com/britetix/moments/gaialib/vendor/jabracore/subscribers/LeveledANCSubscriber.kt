/*
 * Listener contract for leveled ANC, bound to LEVELED_ANC, receiving the maximum level, the
 * current level, the level just set and change notifications as non-null Ints.
 */
package com.britetix.moments.gaialib.vendor.jabracore.subscribers

import com.britetix.moments.gaialib.vendor.jabracore.plugins.V3LeveledANCPlugin

import com.qualcomm.qti.gaiaclient.core.data.Reason
import unnamed.Subscriber
import com.qualcomm.qti.gaiaclient.core.data.Subscription

interface LeveledANCSubscriber: Subscriber {

    override fun getSubscription(): Subscription {
        return BritetixSubscription.LEVELED_ANC
    }

    fun onGetMaxANCLevel(level: Int)

    fun onGetCurrentANCLevel(level: Int)

    fun onSetCurrentANCLevel(level: Int)

    fun onANCLevelChangedNotification(level: Int)

    /**
     * Errors name the V3LeveledANCPlugin command that failed, though both that command and the
     * Reason may be null.
     */
    fun onErrorReceived(command: V3LeveledANCPlugin.Commands?, reason: Reason?)

}
