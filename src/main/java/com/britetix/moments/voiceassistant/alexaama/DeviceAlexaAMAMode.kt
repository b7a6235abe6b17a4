/*
 * Two-state result of the per-device Alexa AMA support check.
 */
package com.britetix.moments.voiceassistant.alexaama

enum class DeviceAlexaAMAMode {
    SUPPORTED,
    UNSUPPORTED
}
