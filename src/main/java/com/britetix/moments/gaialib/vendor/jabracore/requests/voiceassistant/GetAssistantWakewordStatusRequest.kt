/*
 * Asks the vendor's voice assistant plugin for the wakeword status of one given assistant, and
 * fails with NOT_SUPPORTED when the vendor returns no plugin.
 */
package com.britetix.moments.gaialib.vendor.jabracore.requests.voiceassistant

import android.content.Context

import com.britetix.moments.gaialib.vendor.jabracore.BritetixV3Vendor

import com.qualcomm.qti.gaiaclient.core.data.Reason
import unnamed.BaseRequest
import com.britetix.moments.gaialib.repositories.voiceui.VoiceAssistant

class GetAssistantWakewordStatusRequest(
    private val vendor: BritetixV3Vendor,
    private val voiceAssistant: VoiceAssistant
) : BaseRequest(null) {

    override fun run(context: Context) {
        val voiceAssistantPlugin = vendor.getVoiceAssistantPlugin()
        if (voiceAssistantPlugin != null) {
            voiceAssistantPlugin.getAssistantWakewordStatus(voiceAssistant)
            // Completes as soon as the query is handed to the plugin, passing a null result, so
            // this request never carries the status itself.
            onComplete(null)
        } else onError(Reason.NOT_SUPPORTED)
    }

    override fun onEnd() {

    }
}
