/*
 * Suspending extension that passes the device's context to getSoundMode and returns that call's
 * result unchanged.
 */
package com.britetix.moments.gaialib.repositories

import com.britetix.moments.gaialib.repositories.soundmodes.VendorSoundModesRepository

suspend fun VendorSoundModesRepository.soundMode(device: GaiaDeviceImpl) =
    getSoundMode(device.context)
