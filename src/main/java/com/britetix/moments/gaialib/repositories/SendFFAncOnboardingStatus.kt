/*
 * Suspending GaiaDeviceImpl extension that sends the given AncOnboardingStatus, with the device's
 * context, through the repository method named setOnboardingStatus.
 */
package com.britetix.moments.gaialib.repositories

import com.britetix.moments.gaialib.repositories.soundmodes.VendorSoundModesRepository
import com.britetix.moments.gaialib.vendor.jabracore.data.soundmodes.AncOnboardingStatus

internal suspend fun GaiaDeviceImpl.sendFFAncOnboardingStatus(
    repository: VendorSoundModesRepository,
    newState: AncOnboardingStatus,
) = repository.setOnboardingStatus(this.context, newState)
