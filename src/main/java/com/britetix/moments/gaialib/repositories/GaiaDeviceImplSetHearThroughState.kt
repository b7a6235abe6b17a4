/*
 * Passes a hear-through state and this device's context to the repository; the return type is
 * whatever that call returns.
 */
package com.britetix.moments.gaialib.repositories

import com.britetix.moments.gaialib.repositories.hearthrough.VendorHearThroughRepository
import com.britetix.moments.gaialib.vendor.jabracore.data.HearThroughState

internal suspend fun GaiaDeviceImpl.setHearThroughState(
    repository: VendorHearThroughRepository,
    state: HearThroughState
) = repository.setHearThroughState(context, state)
