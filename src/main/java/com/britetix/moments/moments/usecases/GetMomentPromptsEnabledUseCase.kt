/*
 * Decides whether voice prompts on moment change should play on the connected headset. It gives an
 * Error when no device is connected. Otherwise it gives true only when the host toggle allows it,
 * the smart sound setting for the device's product allows it, and the headset supports either
 * prompts or voice-style audio announcements.
 */
package com.britetix.moments.moments.usecases

import com.britetix.moments.app.meta.FeatureToggles
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.livedata.features.AudioAnnouncementState
import com.britetix.moments.jabralib.util.Result
import com.britetix.moments.jabralib.util.asResult
import com.britetix.moments.jabralib.util.result.NoDeviceConnectedException
import com.britetix.moments.smartsound.SmartSoundSettingsRepository

class GetMomentPromptsEnabledUseCase(
    private val deviceProvider: DeviceProvider,
    private val smartSoundSettingsRepository: SmartSoundSettingsRepository,
) {
    operator fun invoke(): Result<Boolean> {
        // This returns an Error rather than false, so callers can tell a missing device apart from
        // prompts being turned off.
        val connectedDevice = deviceProvider.connectedDevice ?: return Result.Error(exception = NoDeviceConnectedException())
        val allowedByHost = FeatureToggles.UiFeatures.isMomentChangeVoicePromptSettingsEnabled()
        val allowedBySmartSound = smartSoundSettingsRepository.areSmartSoundPromptsEnabled(connectedDevice.productId)

        // The enabled value is nullable, and a null value counts as off.
        val isHeadsetPromptsEnabled = connectedDevice.featureHandler.headsetPrompts.run {
            supported && enabled == true
        }

        // Announcement states other than the VOICE state string, even when supported, do not
        // count.
        val isAudioAnnouncementEnabled = connectedDevice.featureHandler.audioAnnouncement.run {
            supported && state == AudioAnnouncementState.VOICE.stateString
        }

        // For example, with the host on, smart sound on, headset prompts off and announcements in
        // voice mode, the result is Success(true).
        return (allowedByHost && allowedBySmartSound && (isHeadsetPromptsEnabled || isAudioAnnouncementEnabled)).asResult()
    }
}
