/*
 * Suspending GaiaDeviceImpl extension that hands the device's context to getVoiceLanguageState and
 * returns that call's result unchanged.
 */
package com.britetix.moments.gaialib.repositories

import com.britetix.moments.gaialib.repositories.voicelanguage.VendorVoiceLanguageRepository

internal suspend fun GaiaDeviceImpl.fetchVoiceLanguageState(
    repository: VendorVoiceLanguageRepository,
) = repository.getVoiceLanguageState(this.context)
