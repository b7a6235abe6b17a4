/*
 * Two-value flag, SUPPORTED or UNSUPPORTED, for the OS default mode.
 */
package com.britetix.moments.voiceassistant.osdefault

enum class OSDefaultMode {
    SUPPORTED,
    UNSUPPORTED
}
