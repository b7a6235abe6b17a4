/*
 * Suspending GaiaDeviceImpl extension that passes the device's context with the given
 * ButtonControlState to VendorButtonControlRepository.setButtonControlState and returns whatever
 * that call returns.
 */
package com.britetix.moments.gaialib.repositories

import com.britetix.moments.gaialib.repositories.buttoncontrol.VendorButtonControlRepository
import com.britetix.moments.gaialib.vendor.jabracore.data.ButtonControlState

internal suspend fun GaiaDeviceImpl.sendButtonControlState(
    repository: VendorButtonControlRepository,
    buttonControlState: ButtonControlState,
) = repository.setButtonControlState(this.context, buttonControlState)
