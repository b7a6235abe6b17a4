/*
 * Sends an ordered list of sound modes, the loop, to the device through the vendor repository.
 */
package com.britetix.moments.gaialib.repositories

import kotlin.Result
import com.britetix.moments.gaialib.repositories.soundmodes.VendorSoundModesRepository
import com.britetix.moments.gaialib.vendor.jabracore.data.soundmodes.SoundMode

/**
 * map { } turns the success value into Unit, and a failure passes through unchanged.
 */
internal suspend fun setSoundModeLoop(
    repository: VendorSoundModesRepository,
    impl: GaiaDeviceImpl,
    soundModeLoop: List<SoundMode>,
): Result<Unit> = repository.setSoundModeLoop(impl.context, soundModeLoop).map { }
