/*
 * Defines a lower-level contract that reads and writes the whole spatial sound configuration in
 * one call. Its remove method takes no argument, so it keeps a single change subscriber.
 */
package com.britetix.moments.jabralib.headset.spatialsound

import com.britetix.moments.jabralib.headset.spatialsound.model.SpatialSoundConfiguration
import com.britetix.moments.jabralib.util.Result

interface SpatialSoundProxy {
    suspend fun getSpatialSoundConfiguration(): Result<SpatialSoundConfiguration>

    suspend fun setSpatialSoundConfiguration(configuration: SpatialSoundConfiguration?): Result<Unit>

    fun addSpatialSoundChangeListener(subscriber: (spatialSoundConfiguration: SpatialSoundConfiguration) -> Unit)

    fun removeSpatialSoundChangeListener()
}
