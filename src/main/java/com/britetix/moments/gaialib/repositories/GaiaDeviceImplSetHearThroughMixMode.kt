/*
 * Forwards a hear-through mix mode to the repository with this device's context and returns that
 * call's result; it can only be called from a coroutine.
 */
package com.britetix.moments.gaialib.repositories

import com.britetix.moments.gaialib.repositories.hearthrough.VendorHearThroughRepository
import com.britetix.moments.gaialib.vendor.jabracore.data.HearThroughMixMode

internal suspend inline fun GaiaDeviceImpl.setHearThroughMixMode(
    repository: VendorHearThroughRepository,
    mixMode: HearThroughMixMode
) = repository.setHearThroughMixMode(context, mixMode)
