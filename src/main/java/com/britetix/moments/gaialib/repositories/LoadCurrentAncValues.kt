/*
 * Returns the repository's current ANC values for this device, queried with only its context.
 */
package com.britetix.moments.gaialib.repositories

import com.britetix.moments.gaialib.repositories.soundmodes.VendorSoundModesRepository

suspend fun GaiaDeviceImpl.loadCurrentAncValues(repository: VendorSoundModesRepository) =
    repository.getCurrentAncValues(context)
