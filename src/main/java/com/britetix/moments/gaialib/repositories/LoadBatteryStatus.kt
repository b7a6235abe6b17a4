/*
 * Returns the repository's battery status result for this device, queried with only its context.
 */
package com.britetix.moments.gaialib.repositories

import com.britetix.moments.gaialib.repositories.batterystatus.VendorBatteryStatusRepository

suspend fun GaiaDeviceImpl.loadBatteryStatus(repository: VendorBatteryStatusRepository) =
    repository.getBatteryStatus(context)
