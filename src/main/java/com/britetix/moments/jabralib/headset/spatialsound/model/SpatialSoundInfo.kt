/*
 * Holds one context's spatial sound state. The SDK constructor copies both flags and maps the
 * provider through toAppProvider, so the result is GN or Dolby.
 */
package com.britetix.moments.jabralib.headset.spatialsound.model

/**
 * Represents the configuration of the Spatial Sound feature.
 */
data class SpatialSoundInfo(
    val isSpatialSoundEnabled: Boolean,
    val isHeadTrackingEnabled: Boolean,
    val provider: SpatialSoundProvider
) {
    internal constructor(info: com.britetix.sdk.impl.SpatialSoundInfo) : this(
        isSpatialSoundEnabled = info.isSpatialSoundEnabled,
        isHeadTrackingEnabled = info.isHeadTrackingEnabled,
        provider = info.provider.toAppProvider()
    )
}
