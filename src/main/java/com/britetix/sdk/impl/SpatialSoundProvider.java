/*
 * Names the two sources a SpatialSoundInfo can report as provider.
 */
package com.britetix.sdk.impl;

public enum SpatialSoundProvider {
    SPATIAL_SOUND_PROVIDER_GN,
    SPATIAL_SOUND_PROVIDER_DOLBY
}
