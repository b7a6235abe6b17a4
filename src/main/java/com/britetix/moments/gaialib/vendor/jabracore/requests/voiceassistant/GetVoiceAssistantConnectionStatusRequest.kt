/*
 * Asks the vendor's voice assistant plugin for the status of one given assistant, and fails with
 * NOT_SUPPORTED when the vendor returns no plugin.
 */
package com.britetix.moments.gaialib.vendor.jabracore.requests.voiceassistant

import android.content.Context

import com.britetix.moments.gaialib.vendor.jabracore.BritetixV3Vendor

import com.qualcomm.qti.gaiaclient.core.data.Reason
import unnamed.BaseRequest
import com.britetix.moments.gaialib.repositories.voiceui.VoiceAssistant

class GetVoiceAssistantConnectionStatusRequest(
    private val vendor: BritetixV3Vendor,
    private val voiceAssistant: VoiceAssistant
) : BaseRequest(null) {

    override fun run(context: Context) {
        val voiceAssistantPlugin = vendor.getVoiceAssistantPlugin()
        if (voiceAssistantPlugin != null) {
            voiceAssistantPlugin.getSpecifiedVoiceAssistantStatus(voiceAssistant)
            // Completes right after the plugin call is made, with a null result, so any status
            // reply is not returned through this request.
            onComplete(null)
        } else onError(Reason.NOT_SUPPORTED)
    }

    override fun onEnd() {

    }
}
