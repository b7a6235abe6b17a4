/*
 * Declares a lookup from a connected Device to its Alexa product identifier, or null.
 */
package com.britetix.moments.voiceassistant

import com.britetix.moments.jabralib.devices.Device

interface AlexaProductIdProvider {
    fun getConnectedHeadsetAlexaProductId(device: Device): String?
}
