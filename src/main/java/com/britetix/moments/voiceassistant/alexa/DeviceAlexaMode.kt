/*
 * Enumerates three Alexa modes: supported, unsupported and teaser.
 */
package com.britetix.moments.voiceassistant.alexa

enum class DeviceAlexaMode {
    SUPPORTED,
    UNSUPPORTED,
    TEASER,
}
