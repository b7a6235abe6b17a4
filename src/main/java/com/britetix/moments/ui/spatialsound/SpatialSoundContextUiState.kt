/*
 * Holds the spatial sound state for one audio context; the defaults describe an unsupported Media
 * context with head-tracking support left null.
 */
package com.britetix.moments.ui.spatialsound

import com.britetix.moments.jabralib.headset.spatialsound.SpatialSoundHandler

data class SpatialSoundContextUiState(
    val isSpatialSoundSupported: Boolean = false,
    val isHeadTrackingSupported: Boolean? = null,
    val isSpatialSoundEnabled: Boolean = false,
    val isDolbyProvider: Boolean = false,
    val isHeadTrackingEnabled: Boolean = false,
    val context: SpatialSoundHandler.Context = SpatialSoundHandler.Context.Media
) {
    /**
     * Dolby only counts in the Media context, so any other context reports false even when
     * isDolbyProvider is true.
     */
    val isDolby: Boolean get() = context == SpatialSoundHandler.Context.Media && isDolbyProvider
}
