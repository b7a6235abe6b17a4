/*
 * Forwards a leveled ANC level to the repository with this device's context, without checking its
 * range here.
 */
package com.britetix.moments.gaialib.repositories

import com.britetix.moments.gaialib.repositories.leveledanc.VendorLeveledANCRepository

internal suspend inline fun GaiaDeviceImpl.setLeveledANCCurrentLevel(
    repository: VendorLeveledANCRepository,
    level: Int
) = repository.setLeveledANCCurrentLevel(context, level)
