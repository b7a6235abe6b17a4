/*
 * Requests equalizer gains for the band range bounded by startBand and endBand, forwarding both
 * bounds and this device's context to the repository.
 */
package com.britetix.moments.gaialib.repositories

import com.britetix.moments.gaialib.repositories.equalizer.MusicProcessingRepository

suspend fun GaiaDeviceImpl.loadBandsInfo(
    musicProcessingRepository: MusicProcessingRepository,
    startBand: Int,
    endBand: Int
) =
    musicProcessingRepository.getGains(context, startBand, endBand)
