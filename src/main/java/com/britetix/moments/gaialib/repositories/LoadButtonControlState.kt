/*
 * Returns the repository's button control state for this device, queried with only its context.
 */
package com.britetix.moments.gaialib.repositories

import com.britetix.moments.gaialib.repositories.buttoncontrol.VendorButtonControlRepository

suspend fun GaiaDeviceImpl.loadButtonControlState(repository: VendorButtonControlRepository) =
    repository.getButtonControlState(context)
