package com.britetix.moments.gaialib.vendor.jabracore.requests

import android.content.Context

import com.britetix.moments.gaialib.vendor.jabracore.BritetixV3Vendor

import unnamed.BaseRequest
import unnamed.BritetixError2

class GetVoiceLanguageStateRequest(val vendor: BritetixV3Vendor) : BaseRequest(null) {
    override fun run(context: Context) {
        val plugin = vendor.voiceLanguagePlugin
        if (plugin != null) {
            plugin.getCurrentLanguage()
            onComplete(null)
        } else {
            onError(BritetixError2.NOT_SUPPORTED)
        }
    }

    override fun onEnd() {
    }
}
