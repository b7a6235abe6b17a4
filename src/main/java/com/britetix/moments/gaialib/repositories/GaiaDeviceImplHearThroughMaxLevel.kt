/*
 * Reads the maximum hear-through level through a hear-through repository.
 */
package com.britetix.moments.gaialib.repositories

import com.britetix.moments.gaialib.repositories.hearthrough.VendorHearThroughRepository

/**
 * Shares the repository type with fetchHearThroughLevel, and only the called method differs.
 */
internal suspend fun GaiaDeviceImpl.fetchHearThroughMaxLevel(repository: VendorHearThroughRepository) =
    repository.getHearThroughMaxLevel(context)
