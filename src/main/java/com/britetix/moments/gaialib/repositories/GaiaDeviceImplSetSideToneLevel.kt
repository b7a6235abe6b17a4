/*
 * Forwards a side tone level to the vendor repository, using the device's context.
 */
package com.britetix.moments.gaialib.repositories

import kotlin.Result
import com.britetix.moments.gaialib.repositories.sidetone.VendorSideToneRepository

/**
 * The repository's Result is returned directly.
 */
internal suspend fun setSideToneLevel(
    repository: VendorSideToneRepository,
    impl: GaiaDeviceImpl,
    level: Int,
): Result<Unit> = repository.setSideToneLevel(impl.context, level)
