/*
 * Passes the gains and the start and end band numbers to the repository with this device's
 * context, without checking them, and returns its result.
 */
package com.britetix.moments.gaialib.repositories

import com.britetix.moments.gaialib.repositories.equalizer.MusicProcessingRepository

internal suspend inline fun GaiaDeviceImpl.setGains(
    repository: MusicProcessingRepository,
    startBand: Int,
    endBand: Int,
    gains: List<Double>
) = repository.setGains(context, startBand, endBand, gains)
