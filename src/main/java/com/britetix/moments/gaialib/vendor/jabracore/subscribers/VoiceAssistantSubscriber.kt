/*
 * Listener contract bound to VOICE_ASSISTANT, receiving a voice assistant status, the wakeword
 * status after a get or a set, and notifications of either, each as a non-null value.
 */
package com.britetix.moments.gaialib.vendor.jabracore.subscribers

import com.britetix.moments.gaialib.vendor.jabracore.data.voiceassistant.VoiceAssistantStatus
import com.britetix.moments.gaialib.vendor.jabracore.data.voiceassistant.WakewordStatus
import com.britetix.moments.gaialib.vendor.jabracore.plugins.V3VoiceAssistantPlugin

import com.qualcomm.qti.gaiaclient.core.data.Reason
import unnamed.Subscriber
import com.qualcomm.qti.gaiaclient.core.data.Subscription

interface VoiceAssistantSubscriber: Subscriber {
    override fun getSubscription(): Subscription {
        return BritetixSubscription.VOICE_ASSISTANT
    }

    fun onGetVoiceAssistantConnectionStatus(currentVoiceAssistantStatus: VoiceAssistantStatus)

    fun onGetVoiceAssistantWakewordStatus(wakewordStatus: WakewordStatus)

    fun onSetVoiceAssistantWakewordStatus(newWakewordStatus: WakewordStatus)

    fun onVoiceAssistantStatusNotification(notifiedVoiceAssistantStatus: VoiceAssistantStatus)

    fun onVoiceAssistantWakewordStatusNotification(notifiedWakewordStatus: WakewordStatus)

    /**
     * Only this error callback takes nulls: both the failing V3VoiceAssistantPlugin command and
     * the Reason may be absent.
     */
    fun onErrorReceived(command: V3VoiceAssistantPlugin.Commands?, error: Reason?)
}
