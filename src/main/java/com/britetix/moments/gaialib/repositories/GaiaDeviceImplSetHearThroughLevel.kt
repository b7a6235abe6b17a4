/*
 * Forwards a hear-through level to the repository with this device's context, without checking its
 * range; being suspend, callers need a coroutine.
 */
package com.britetix.moments.gaialib.repositories

import com.britetix.moments.gaialib.repositories.hearthrough.VendorHearThroughRepository

internal suspend inline fun GaiaDeviceImpl.setHearThroughLevel(
    repository: VendorHearThroughRepository,
    level: Int
) = repository.setHearThroughLevel(context, level)
