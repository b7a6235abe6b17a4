/*
 * Reads the hear-through level through a hear-through repository.
 */
package com.britetix.moments.gaialib.repositories

import com.britetix.moments.gaialib.repositories.hearthrough.VendorHearThroughRepository

/**
 * Pairs with fetchHearThroughMaxLevel, which takes the same repository type.
 */
internal suspend fun GaiaDeviceImpl.fetchHearThroughLevel(repository: VendorHearThroughRepository) =
    repository.getHearThroughLevel(context)
