/*
 * Suspends until the equalizer repository returns the maximum gains for this device's context.
 */
package com.britetix.moments.gaialib.repositories

import com.britetix.moments.gaialib.repositories.equalizer.VendorMaxGainsRepository

internal suspend fun GaiaDeviceImpl.readMaxGains(
    repository: VendorMaxGainsRepository
) = repository.getMaxGains(context)
