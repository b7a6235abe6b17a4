/*
 * Combines the media and communication spatial sound settings with the Dolby-specific setting. The
 * SDK constructor builds each part from its SDK counterpart, and the derived properties answer
 * whole-device questions by checking both contexts.
 */
package com.britetix.moments.jabralib.headset.spatialsound.model

import com.britetix.moments.jabralib.headset.spatialsound.SpatialSoundHandler

/**
 * Represents the configuration of the Spatial Sound feature.
 */
data class SpatialSoundConfiguration(
    val communicationInfo: SpatialSoundInfo,
    val mediaInfo: SpatialSoundInfo,
    val setting: SpatialSoundDolbySetting
) {
    internal constructor(config: com.britetix.sdk.impl.SpatialSoundConfiguration) : this(
        communicationInfo = SpatialSoundInfo(config.communicationInfo),
        mediaInfo = SpatialSoundInfo(config.mediaInfo),
        setting = SpatialSoundDolbySetting(config.spatialSoundDolbySetting)
    )

    /**
     * True when either context has spatial sound on; for example, media off and communication on
     * still gives true.
     */
    val isSpatialSoundEnabled: Boolean
        get() = mediaInfo.isSpatialSoundEnabled ||
            communicationInfo.isSpatialSoundEnabled

    fun getSpatialSoundInfo(context: SpatialSoundHandler.Context): SpatialSoundInfo =
        when (context) {
            SpatialSoundHandler.Context.Media -> mediaInfo
            SpatialSoundHandler.Context.Communication -> communicationInfo
        }

    /**
     * True if either context reports Dolby, even when the other uses GN.
     */
    val isDolbySpatialSoundProvider: Boolean
        get() = communicationInfo.provider == SpatialSoundProvider.Dolby ||
            mediaInfo.provider == SpatialSoundProvider.Dolby
}
