/*
 * Suspends until the sound-modes repository returns the maximum ANC values for this device's
 * context.
 */
package com.britetix.moments.gaialib.repositories

import com.britetix.moments.gaialib.repositories.soundmodes.VendorSoundModesRepository

internal suspend fun GaiaDeviceImpl.readMaxAncValues(
    repository: VendorSoundModesRepository
) = repository.getMaxAncValues(context)
