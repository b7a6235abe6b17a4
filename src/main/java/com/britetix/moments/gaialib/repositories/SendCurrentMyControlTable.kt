/*
 * Suspending GaiaDeviceImpl extension that passes the device's context with the given
 * MyControlTable to setCurrentMyControlTable and returns whatever that call returns.
 */
package com.britetix.moments.gaialib.repositories

import com.britetix.moments.gaialib.repositories.mycontrols.VendorMyControlsRepository
import com.britetix.moments.gaialib.vendor.jabracore.data.mycontrols.MyControlTable

internal suspend fun GaiaDeviceImpl.sendCurrentMyControlTable(
    repository: VendorMyControlsRepository,
    myControlTable: MyControlTable,
) = repository.setCurrentMyControlTable(this.context, myControlTable)
