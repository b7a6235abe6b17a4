/*
 * Suspending extension that forwards the device's context to getSoundModeLoop, returning its
 * result with the inferred type unchanged.
 */
package com.britetix.moments.gaialib.repositories

import com.britetix.moments.gaialib.repositories.soundmodes.VendorSoundModesRepository

suspend fun VendorSoundModesRepository.soundModeLoop(device: GaiaDeviceImpl) =
    getSoundModeLoop(device.context)
