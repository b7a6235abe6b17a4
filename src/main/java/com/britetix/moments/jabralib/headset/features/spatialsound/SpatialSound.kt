package com.britetix.moments.jabralib.headset.features.spatialsound

import com.britetix.moments.jabralib.headset.spatialsound.SpatialSoundHandler
import com.britetix.moments.jabralib.headset.spatialsound.model.SpatialSoundConfiguration

/**
 * What the headset supports of spatial sound for media and for calls, with its last read
 * configuration (null when the read failed).
 */
data class SpatialSound(
    val spatialSoundForMediaSupport: SpatialSoundSupport = SpatialSoundSupport(),
    val spatialSoundForCallSupport: SpatialSoundSupport = SpatialSoundSupport(),
    val spatialSoundConfiguration: SpatialSoundConfiguration? = null,
) {
    val supported: Boolean
        get() = spatialSoundForMediaSupport.isSupported || spatialSoundForCallSupport.isSupported

    fun getSpatialSoundSupport(context: SpatialSoundHandler.Context): SpatialSoundSupport =
        when (context) {
            SpatialSoundHandler.Context.Media -> spatialSoundForMediaSupport
            SpatialSoundHandler.Context.Communication -> spatialSoundForCallSupport
        }
}
