/*
 * Declares the lookup of a headset's Alexa product id, which may be null.
 */
package com.britetix.moments.voiceassistant.alexa

import com.britetix.moments.jabralib.devices.Device

interface AlexaProductIdProvider {
    fun getConnectedHeadsetAlexaProductId(device: Device): String?
}
