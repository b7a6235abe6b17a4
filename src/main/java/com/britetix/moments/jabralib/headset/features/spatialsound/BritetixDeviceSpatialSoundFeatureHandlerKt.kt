/*
 * Forwards a configuration to setSpatialSoundConfiguration only when it is non-null; a null
 * configuration does nothing.
 */
package com.britetix.moments.jabralib.headset.features.spatialsound

import com.britetix.moments.jabralib.headset.spatialsound.model.SpatialSoundConfiguration

internal fun SpatialSoundFeatureHandler.storeSpatialSoundConfiguration(
    configuration: SpatialSoundConfiguration?,
) {
    configuration?.let { setSpatialSoundConfiguration(it) }
}
