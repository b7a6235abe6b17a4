/*
 * Flags whether LE Audio upgrade is possible and names the first LE Audio firmware.
 */
package com.britetix.moments.jabralib.devices.definition

data class LEAudioDefinition(
    val canUpdateToLEAudio: Boolean,
    val firstLEAudioFirmware: String,
)
