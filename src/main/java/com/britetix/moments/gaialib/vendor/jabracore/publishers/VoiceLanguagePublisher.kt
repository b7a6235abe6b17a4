/*
 * Forwards voice-language state and errors to subscribers by casting the subscriber passed to the
 * forEachSubscriber lambda to VoiceLanguageSubscriber and calling onVoiceLanguageState or
 * onVoiceLanguageError.
 */
package com.britetix.moments.gaialib.vendor.jabracore.publishers

import com.britetix.moments.gaialib.vendor.jabracore.data.VoiceLanguageState
import com.britetix.moments.gaialib.vendor.jabracore.subscribers.BritetixSubscription
import com.britetix.moments.gaialib.vendor.jabracore.subscribers.VoiceLanguageSubscriber
import com.qualcomm.qti.gaiaclient.core.data.Reason
import com.qualcomm.qti.gaiaclient.core.data.Subscription
import unnamed.SubscriptionPublisher

@Suppress("unused")
class VoiceLanguagePublisher : SubscriptionPublisher() {
    override val subscription: Subscription get() = BritetixSubscription.VOICE_LANGUAGE
    fun publishError(reason: Reason?) =
        forEachSubscriber { dispatchError(reason, it as VoiceLanguageSubscriber) }
    /**
     * A null state is delivered as null to onVoiceLanguageState rather than filtered out, so
     * subscribers must handle it.
     */
    fun publishState(state: VoiceLanguageState?) =
        forEachSubscriber { dispatchState(state, it as VoiceLanguageSubscriber) }

    /**
     * Stateless helpers private to this class; a subscriber of the wrong type fails at the cast
     * before reaching them.
     */
    private companion object {
        private fun dispatchState(state: VoiceLanguageState?, subscriber: VoiceLanguageSubscriber) =
            subscriber.onVoiceLanguageState(state)
        private fun dispatchError(reason: Reason?, subscriber: VoiceLanguageSubscriber) =
            subscriber.onVoiceLanguageError(reason)
    }
}
