/*
 * Sends a side tone state to the vendor repository for the device that impl holds.
 */
package com.britetix.moments.gaialib.repositories

import kotlin.Result
import com.britetix.moments.gaialib.repositories.sidetone.VendorSideToneRepository
import com.britetix.moments.gaialib.vendor.jabracore.data.SideToneState

/**
 * The repository's Result is returned as is, with no mapping.
 */
internal suspend fun setSideToneState(
    repository: VendorSideToneRepository,
    impl: GaiaDeviceImpl,
    state: SideToneState,
): Result<Unit> = repository.setSideToneState(impl.context, state)
