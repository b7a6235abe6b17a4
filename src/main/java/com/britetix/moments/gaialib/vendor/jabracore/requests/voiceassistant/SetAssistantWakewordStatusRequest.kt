/*
 * Hands a chosen WakewordStatus to the vendor's voice assistant plugin to apply, and fails with
 * NOT_SUPPORTED when the vendor returns no plugin.
 */
package com.britetix.moments.gaialib.vendor.jabracore.requests.voiceassistant

import android.content.Context

import com.britetix.moments.gaialib.vendor.jabracore.BritetixV3Vendor
import com.britetix.moments.gaialib.vendor.jabracore.data.voiceassistant.WakewordStatus

import com.qualcomm.qti.gaiaclient.core.data.Reason
import unnamed.BaseRequest

class SetAssistantWakewordStatusRequest(
    private val vendor: BritetixV3Vendor,
    private val wakewordStatus: WakewordStatus
) : BaseRequest(null) {

    override fun run(context: Context) {
        val voiceAssistantPlugin = vendor.getVoiceAssistantPlugin()
        if (voiceAssistantPlugin != null) {
            voiceAssistantPlugin.setAssistantWakewordStatus(wakewordStatus)
            // Completion is reported once the set call is issued, with a null result, and does not
            // wait for any confirmation from the plugin.
            onComplete(null)
        } else onError(Reason.NOT_SUPPORTED)
    }

    override fun onEnd() {

    }
}
