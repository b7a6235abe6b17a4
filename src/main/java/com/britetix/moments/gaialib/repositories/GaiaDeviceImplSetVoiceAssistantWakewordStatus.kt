/*
 * Sets the voice assistant wakeword status on the device through the vendor repository.
 */
package com.britetix.moments.gaialib.repositories

import kotlin.Result
import com.britetix.moments.gaialib.repositories.voiceui.VendorVoiceAssistantRepository
import com.britetix.moments.gaialib.vendor.jabracore.data.voiceassistant.WakewordStatus

/**
 * As in the sound mode setters, map { } turns the repository's success value into Unit, and
 * failures pass through untouched.
 */
internal suspend fun setVoiceAssistantWakewordStatus(
    repository: VendorVoiceAssistantRepository,
    impl: GaiaDeviceImpl,
    status: WakewordStatus,
): Result<Unit> = repository.setVoiceAssistantWakewordStatus(impl.context, status).map { }
