/*
 * Listener contract bound to VOICE_LANGUAGE with one callback for a possibly null
 * VoiceLanguageState and one for a possibly null error Reason.
 */
package com.britetix.moments.gaialib.vendor.jabracore.subscribers

import com.britetix.moments.gaialib.vendor.jabracore.data.VoiceLanguageState

import com.qualcomm.qti.gaiaclient.core.data.Reason
import unnamed.Subscriber
import com.qualcomm.qti.gaiaclient.core.data.Subscription

interface VoiceLanguageSubscriber : Subscriber {
    override fun getSubscription(): Subscription {
        return BritetixSubscription.VOICE_LANGUAGE
    }

    fun onVoiceLanguageState(state: VoiceLanguageState?)
    fun onVoiceLanguageError(reason: Reason?)
}
