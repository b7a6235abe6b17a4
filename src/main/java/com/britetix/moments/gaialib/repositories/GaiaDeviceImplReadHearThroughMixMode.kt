/*
 * Forwards this device's context to the repository's mix-mode getter and returns its result
 * unchanged.
 */
package com.britetix.moments.gaialib.repositories

import com.britetix.moments.gaialib.repositories.hearthrough.VendorHearThroughRepository

internal suspend fun GaiaDeviceImpl.readHearThroughMixMode(
    repository: VendorHearThroughRepository
) = repository.getHearThroughMixMode(context)
