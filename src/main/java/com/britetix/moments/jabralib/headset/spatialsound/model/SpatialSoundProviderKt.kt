/*
 * Converts spatial sound providers between the SDK enum and the app enum, one case each way, so a
 * round trip gives back the starting value. Both when expressions have no else, so an unmapped new
 * constant fails compilation.
 */
@file:JvmName("SpatialSoundProviderKt")

package com.britetix.moments.jabralib.headset.spatialsound.model

fun com.britetix.sdk.impl.SpatialSoundProvider.toAppProvider(): SpatialSoundProvider =
    when (this) {
        com.britetix.sdk.impl.SpatialSoundProvider.SPATIAL_SOUND_PROVIDER_DOLBY ->
            SpatialSoundProvider.Dolby
        com.britetix.sdk.impl.SpatialSoundProvider.SPATIAL_SOUND_PROVIDER_GN ->
            SpatialSoundProvider.GN
    }

/**
 * Internal, so only this module turns app providers back into SDK values.
 */
internal fun SpatialSoundProvider.toSDKProvider(): com.britetix.sdk.impl.SpatialSoundProvider =
    when (this) {
        SpatialSoundProvider.Dolby -> com.britetix.sdk.impl.SpatialSoundProvider.SPATIAL_SOUND_PROVIDER_DOLBY
        SpatialSoundProvider.GN -> com.britetix.sdk.impl.SpatialSoundProvider.SPATIAL_SOUND_PROVIDER_GN
    }
