/*
 * Reads the serial as the connected device's ESN and passes it straight to the caller's callback.
 */
package com.britetix.moments.voiceassistant.alexa

import com.britetix.moments.jabralib.HeadsetManager
import com.britetix.moments.jabralib.util.callbacks.Callback

class DefaultAlexaProductDsnProvider : AlexaProductDsnProvider {

    override fun getConnectedHeadsetAlexaProductDsn(
        callback: Callback<String>,
    ) {
        // If no headset is connected, or the device is null, the callback is never invoked.
        if (HeadsetManager.isHeadsetConnected()) {
            HeadsetManager.getConnectedDevice()?.getEsn(callback)
        }
    }
}
