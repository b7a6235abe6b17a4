/*
 * Lists the actions supported for one control type by passing this device's context and that type
 * to the repository, returning its result unchanged.
 */
package com.britetix.moments.gaialib.repositories

import com.britetix.moments.gaialib.repositories.mycontrols.VendorMyControlsRepository
import com.britetix.moments.gaialib.vendor.jabracore.data.mycontrols.ControlType

internal suspend fun GaiaDeviceImpl.readMyControlsSupportedActionsList(
    repository: VendorMyControlsRepository,
    controlType: ControlType
) = repository.getSupportedActionList(context, controlType)
