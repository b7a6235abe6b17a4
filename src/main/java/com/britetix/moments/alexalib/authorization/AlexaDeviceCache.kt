/*
 * Remembers the last saved Alexa headset as a "productId:dsn" string in the app's preferences and
 * tells whether a newly connected headset differs from it. hasConnectedHeadsetChanged only reads
 * the stored value and saveAlexaDevice overwrites it. A caller must therefore compare before
 * saving, or the comparison always sees the headset it just stored.
 */
package com.britetix.moments.alexalib.authorization

import com.britetix.moments.alexalib.Alexa
import com.britetix.moments.alexalib.util.log

class AlexaDeviceCache {
    companion object {
        const val ALEXA_DEVICE_CACHE = "com.britetix.moments.voiceassistant.alexa.authorization.AlexaDeviceCache.CACHED_ALEXA_DEVICE"
        const val CACHED_DEVICE_KEY = "com.britetix.moments.voiceassistant.alexa.authorization.AlexaDeviceCache.CACHED_DEVICE_KEY"
    }

    private fun getLastConnectedAlexaDevice(): String? {
        return Alexa.preferences.getString(ALEXA_DEVICE_CACHE, CACHED_DEVICE_KEY, null)
    }

    /**
     * Both ids are joined with a colon, so product "P" with serial "123" is stored and compared as
     * "P:123".
     */
    private fun productIdAndDsn(productId: String, productDsn: String): String =
        "$productId:$productDsn"

    /**
     * Returns false when nothing has been saved yet, so the first headset never counts as a
     * change. With "P:123" stored, connecting "P:456" returns true.
     */
    fun hasConnectedHeadsetChanged(productId: String, productDsn: String): Boolean {
        val currentConnectionId = productIdAndDsn(productId, productDsn)
        val lastConnectedId = getLastConnectedAlexaDevice()
        log(this, "Comparing Alexa ids $lastConnectedId to $currentConnectionId have changed? ${lastConnectedId != null && currentConnectionId != lastConnectedId}")
        return lastConnectedId != null && currentConnectionId != lastConnectedId
    }

    fun saveAlexaDevice(productId: String, productDsn: String) {
        Alexa.preferences.setString(ALEXA_DEVICE_CACHE, CACHED_DEVICE_KEY, productIdAndDsn(productId, productDsn))
    }
}
