/*
 * Asks the repository for the hear-through state with this device's context and passes its result
 * back unchanged.
 */
package com.britetix.moments.gaialib.repositories

import com.britetix.moments.gaialib.repositories.hearthrough.VendorHearThroughRepository

internal suspend fun GaiaDeviceImpl.readHearThroughState(
    repository: VendorHearThroughRepository
) = repository.getHearThroughState(context)
