/*
 * Sets a single sound mode on the device through the vendor repository.
 */
package com.britetix.moments.gaialib.repositories

import kotlin.Result
import com.britetix.moments.gaialib.repositories.soundmodes.VendorSoundModesRepository
import com.britetix.moments.gaialib.vendor.jabracore.data.soundmodes.SoundMode

/**
 * map { } drops whatever success value the repository returns, so callers see only success or the
 * failure it carries.
 */
internal suspend fun setSoundMode(
    repository: VendorSoundModesRepository,
    impl: GaiaDeviceImpl,
    mode: SoundMode,
): Result<Unit> = repository.setSoundMode(impl.context, mode).map { }
