/*
 * Asks a My Controls repository for the default control table of one control type.
 */
package com.britetix.moments.gaialib.repositories

import com.britetix.moments.gaialib.repositories.mycontrols.VendorMyControlsRepository
import com.britetix.moments.gaialib.vendor.jabracore.data.mycontrols.ControlType

/**
 * Same shape as the current-table fetch; only the repository method differs.
 */
internal suspend fun GaiaDeviceImpl.fetchDefaultMyControlTable(repository: VendorMyControlsRepository, controlType: ControlType) =
    repository.getDefaultMyControlTable(context, controlType)
