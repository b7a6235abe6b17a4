/*
 * Asks a My Controls repository for the current control table of one control type.
 */
package com.britetix.moments.gaialib.repositories

import com.britetix.moments.gaialib.repositories.mycontrols.VendorMyControlsRepository
import com.britetix.moments.gaialib.vendor.jabracore.data.mycontrols.ControlType

/**
 * Passes along this device's context; the result type comes from the repository call.
 */
internal suspend fun GaiaDeviceImpl.fetchCurrentMyControlTable(repository: VendorMyControlsRepository, controlType: ControlType) =
    repository.getCurrentMyControlTable(context, controlType)
