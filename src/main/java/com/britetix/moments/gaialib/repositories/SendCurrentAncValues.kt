/*
 * Suspending GaiaDeviceImpl extension that passes the device's context and the given AncValues to
 * setAncValues and returns that call's result.
 */
package com.britetix.moments.gaialib.repositories

import com.britetix.moments.gaialib.repositories.soundmodes.VendorSoundModesRepository
import com.britetix.moments.gaialib.vendor.jabracore.data.soundmodes.AncValues

internal suspend fun GaiaDeviceImpl.sendCurrentAncValues(
    repository: VendorSoundModesRepository,
    values: AncValues,
) = repository.setAncValues(this.context, values)
