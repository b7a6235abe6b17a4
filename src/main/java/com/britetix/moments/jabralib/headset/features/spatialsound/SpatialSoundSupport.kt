/*
 * Holds two support flags for one spatial sound mode, both defaulting to false.
 */
package com.britetix.moments.jabralib.headset.features.spatialsound

data class SpatialSoundSupport(
    val isSupported: Boolean = false,
    val isHeadTrackingSupported: Boolean = false,
)
