/*
 * Fetches the maximum leveled ANC level from the repository for this device's context, returning
 * it unchanged.
 */
package com.britetix.moments.gaialib.repositories

import com.britetix.moments.gaialib.repositories.leveledanc.VendorLeveledANCRepository

internal suspend fun GaiaDeviceImpl.readLeveledANCMaxLevel(
    repository: VendorLeveledANCRepository
) = repository.getLeveledANCMaxLevel(context)
