/*
 * Two-value flag, SUPPORTED or UNSUPPORTED, for the GoogleBisto mode.
 */
package com.britetix.moments.voiceassistant.googlebisto

enum class DeviceGoogleBistoMode {
    SUPPORTED,
    UNSUPPORTED
}
