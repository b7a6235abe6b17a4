/*
 * Asks the voice language plugin for the current language and completes with a null result, or
 * fails as NOT_SUPPORTED.
 */
package com.britetix.moments.gaialib.vendor.jabracore.requests

import android.content.Context

import com.britetix.moments.gaialib.vendor.jabracore.BritetixV3Vendor

import com.qualcomm.qti.gaiaclient.core.data.Reason
import unnamed.BaseRequest

class GetVoiceLanguageStateRequest(val vendor: BritetixV3Vendor) : BaseRequest(null) {
    override fun run(context: Context) {
        val plugin = vendor.voiceLanguagePlugin
        if (plugin != null) {
            // The language is not read back here, and onComplete gets null.
            plugin.getCurrentLanguage()
            onComplete(null)
        } else {
            onError(Reason.NOT_SUPPORTED)
        }
    }

    override fun onEnd() {
    }
}
