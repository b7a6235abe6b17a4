/*
 * Asks a graphics equalizer repository for the device's graphic equalizer support.
 */
package com.britetix.moments.gaialib.repositories

import com.britetix.moments.gaialib.repositories.equalizer.VendorGraphicsEqualizerRepository

/**
 * Passes this device's context, and the result type is inferred from the repository call.
 */
internal suspend fun GaiaDeviceImpl.fetchGraphicEqualizerSupport(repository: VendorGraphicsEqualizerRepository) =
    repository.getGraphicsEqualizerSupport(context)
