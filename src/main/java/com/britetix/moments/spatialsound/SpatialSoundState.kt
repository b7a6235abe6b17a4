/*
 * Turns a headset's spatial sound support and configuration for one context into a list of
 * selectable modes, and marks the active one.
 */
package com.britetix.moments.spatialsound

import com.britetix.moments.jabralib.headset.features.spatialsound.SpatialSound
import com.britetix.moments.jabralib.headset.features.spatialsound.SpatialSoundSupport
import com.britetix.moments.jabralib.headset.spatialsound.SpatialSoundHandler
import com.britetix.moments.jabralib.headset.spatialsound.model.SpatialSoundProvider

data class SpatialSoundState(
    val spatialSound: SpatialSound,
    val context: SpatialSoundHandler.Context = SpatialSoundHandler.Context.Media,
) {

    data class Mode(
        val type: Type,
        val enabled: Boolean,
        val dolbyIcon: Boolean,
        val context: SpatialSoundHandler.Context,
        val provider: SpatialSoundProvider,
    )

    enum class Type { OFF, ON, ON_WITH_HEAD_TRACKING }

    /**
     * Returns zero to three modes. OFF and ON appear when spatial sound is supported, and
     * ON_WITH_HEAD_TRACKING appears when head tracking is supported. The enabled conditions
     * exclude each other, so at most one mode is enabled.
     */
    fun toListOfModes(): List<Mode> {
        val modes = mutableListOf<Mode>()
        val support: SpatialSoundSupport = spatialSound.getSpatialSoundSupport(context)
        val configuration = spatialSound.spatialSoundConfiguration
        val spatialSoundInfo = configuration?.getSpatialSoundInfo(context)
        // A missing configuration or missing info for this context counts as disabled.
        val isSpatialSoundEnabled = spatialSoundInfo?.isSpatialSoundEnabled ?: false
        // Head tracking counts only if it is supported and spatial sound is on. This keeps ON and
        // ON_WITH_HEAD_TRACKING from both being enabled.
        val isHeadTrackingEnabled = support.isHeadTrackingSupported &&
            isSpatialSoundEnabled && spatialSoundInfo?.isHeadTrackingEnabled ?: false
        // Falls back to GN when there is no info.
        val provider = spatialSoundInfo?.provider ?: SpatialSoundProvider.GN
        // The Dolby icon is shown only for the Dolby provider in the Media context. Every mode
        // gets the same flag.
        val isDolbyIconToBeShown =
            provider == SpatialSoundProvider.Dolby && context == SpatialSoundHandler.Context.Media
        if (support.isSupported) {
            modes += Mode(Type.OFF, !isSpatialSoundEnabled, isDolbyIconToBeShown, context, provider)
        }
        if (support.isSupported) {
            modes += Mode(Type.ON, isSpatialSoundEnabled && !isHeadTrackingEnabled, isDolbyIconToBeShown, context, provider)
        }
        if (support.isHeadTrackingSupported) {
            modes += Mode(Type.ON_WITH_HEAD_TRACKING, isSpatialSoundEnabled && isHeadTrackingEnabled, isDolbyIconToBeShown, context, provider)
        }
        return modes
    }
}
