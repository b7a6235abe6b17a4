/*
 * Two-valued marker for whether smart sound is supported.
 */
package com.britetix.moments.smartsound

enum class DeviceSmartSoundMode {
    SUPPORTED, UNSUPPORTED
}
