/*
 * Delivers voice-assistant connection status, wake-word status and errors to subscribers. Each
 * publish method runs forEachSubscriber with a lambda that casts the subscriber to
 * VoiceAssistantSubscriber and forwards the argument through a private companion helper to one
 * callback. Status has notification and get paths, wake-word status adds a set path, and errors
 * carry the plugin command alongside the reason. No state is held between calls.
 */
package com.britetix.moments.gaialib.vendor.jabracore.publishers

import com.britetix.moments.gaialib.vendor.jabracore.data.voiceassistant.VoiceAssistantStatus
import com.britetix.moments.gaialib.vendor.jabracore.data.voiceassistant.WakewordStatus
import com.britetix.moments.gaialib.vendor.jabracore.plugins.V3VoiceAssistantPlugin
import com.britetix.moments.gaialib.vendor.jabracore.subscribers.BritetixSubscription
import com.britetix.moments.gaialib.vendor.jabracore.subscribers.VoiceAssistantSubscriber
import com.qualcomm.qti.gaiaclient.core.data.Reason
import com.qualcomm.qti.gaiaclient.core.data.Subscription
import unnamed.SubscriptionPublisher

@Suppress("unused")
class VoiceAssistantPublisher : SubscriptionPublisher() {

    /**
     * Returns BritetixSubscription.VOICE_ASSISTANT on every read; each publisher in this package
     * returns a different BritetixSubscription entry.
     */
    override val subscription: Subscription get() = BritetixSubscription.VOICE_ASSISTANT

    fun publishVoiceAssistantStatusNotification(voiceAssistantStatus: VoiceAssistantStatus) =
        forEachSubscriber { dispatchStatusNotification(voiceAssistantStatus, it as VoiceAssistantSubscriber) }

    /**
     * The get path reaches onGetVoiceAssistantConnectionStatus, while the notification above
     * reaches onVoiceAssistantStatusNotification, with the same VoiceAssistantStatus type for
     * both.
     */
    fun publishGetSpecifiedVoiceAssistantConnectionStatus(voiceAssistantStatus: VoiceAssistantStatus) =
        forEachSubscriber { dispatchConnectionStatus(voiceAssistantStatus, it as VoiceAssistantSubscriber) }

    /**
     * Wake-word notification, get and set reach three separate callbacks, so subscribers can tell
     * which kind of message produced the value.
     */
    fun publishVoiceAssistantWakewordStatusNotification(wakewordStatus: WakewordStatus) =
        forEachSubscriber { dispatchWakewordStatusNotification(wakewordStatus, it as VoiceAssistantSubscriber) }

    fun publishGetVoiceAssistantWakewordStatus(wakewordStatus: WakewordStatus) =
        forEachSubscriber { dispatchWakewordStatus(wakewordStatus, it as VoiceAssistantSubscriber) }

    fun publishSetVoiceAssistantWakewordStatus(wakewordStatus: WakewordStatus) =
        forEachSubscriber { dispatchSetWakewordStatus(wakewordStatus, it as VoiceAssistantSubscriber) }

    /**
     * Unlike the sound-modes version, command has no default, so callers must always pass it, even
     * if only as null.
     */
    fun publishError(command: V3VoiceAssistantPlugin.Commands?, reason: Reason?) =
        forEachSubscriber { dispatchError(command, reason, it as VoiceAssistantSubscriber) }

    private companion object {
        private fun dispatchStatusNotification(
            voiceAssistantStatus: VoiceAssistantStatus,
            subscriber: VoiceAssistantSubscriber
        ) =
            subscriber.onVoiceAssistantStatusNotification(voiceAssistantStatus)

        private fun dispatchConnectionStatus(
            voiceAssistantStatus: VoiceAssistantStatus,
            subscriber: VoiceAssistantSubscriber
        ) =
            subscriber.onGetVoiceAssistantConnectionStatus(voiceAssistantStatus)

        private fun dispatchWakewordStatusNotification(
            wakewordStatus: WakewordStatus,
            subscriber: VoiceAssistantSubscriber
        ) =
            subscriber.onVoiceAssistantWakewordStatusNotification(wakewordStatus)

        private fun dispatchWakewordStatus(
            wakewordStatus: WakewordStatus,
            subscriber: VoiceAssistantSubscriber
        ) =
            subscriber.onGetVoiceAssistantWakewordStatus(wakewordStatus)

        private fun dispatchSetWakewordStatus(
            wakewordStatus: WakewordStatus,
            subscriber: VoiceAssistantSubscriber
        ) =
            subscriber.onSetVoiceAssistantWakewordStatus(wakewordStatus)

        /**
         * Any subscriber that is not a VoiceAssistantSubscriber makes the cast in the calling
         * lambda throw ClassCastException before this helper runs.
         */
        private fun dispatchError(
            command: V3VoiceAssistantPlugin.Commands?,
            reason: Reason?,
            subscriber: VoiceAssistantSubscriber
        ) =
            subscriber.onErrorReceived(command, reason)
    }
}
