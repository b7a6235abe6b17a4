package com.britetix.moments.jabralib.devices

/**
 * Visible only within this module, so code outside it cannot reference these keys.
 */
internal enum class InternalValue {
    // The target firmware version for where the headset is going to be updated to
    TARGET_FIRMWARE_VERSION,

    // The target language code for the firmware
    TARGET_LANGUAGE_CODE,

    // The target release notes for the firmware
    TARGET_RELEASE_NOTES
}
