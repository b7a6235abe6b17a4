/*
 * Flags which spatial sound features a device supports.
 */
package com.britetix.moments.jabralib.devices.definition

data class SpatialSoundDefinition(
    val isMediaSupported: Boolean,
    val isCommunicationSupported: Boolean,
    val isHRTFToggleSupported: Boolean
)
