/*
 * Reads the FFAnc onboarding status through a sound modes repository.
 */
package com.britetix.moments.gaialib.repositories

import com.britetix.moments.gaialib.repositories.soundmodes.VendorSoundModesRepository

/**
 * Calls the repository's getOnboardingStatus with this device's context.
 */
internal suspend fun GaiaDeviceImpl.fetchFFAncOnboardingStatus(repository: VendorSoundModesRepository) =
    repository.getOnboardingStatus(context)
