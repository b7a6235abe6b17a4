/*
 * Decides which global settings entries to show for the connected device and returns them as a
 * fixed three-slot list: audio experience, call experience, then headset configuration. Each slot
 * is filled by one private check that reads capability flags from the device provider's connected
 * device. The third slot also uses the optional headset repository for ANC history and
 * speakerphone detection. A null slot means the entry is hidden, so with no connected device the
 * result is [null, null, null].
 */
package com.britetix.moments.ui.globalsettings

import com.britetix.moments.headset.HeadsetRepo
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.devices.GaiaAbstractDevice
import com.britetix.moments.jabralib.devices.definition.isSpeakerphone
import com.britetix.moments.jabralib.headset.features.AmbienceMode

class GetGlobalSettingsItemsUseCase(
    private val deviceProvider: DeviceProvider,
    private val headsetRepo: HeadsetRepo? = null,
) {

    /**
     * True when any one audio feature is usable. All four values are read before they are
     * combined, so every lookup runs even after one has already decided the result.
     */
    private suspend fun shouldShowAudioExperience(): Boolean {
        val hearThroughActive = deviceProvider.connectedDevice.let { device ->
            val hearThrough = device?.featureHandler?.hearThrough
            // Hear-through counts only when it is supported and reports a non-empty mode; a
            // supported feature with a null or empty mode is ignored.
            hearThrough?.supported == true && !hearThrough?.mode.isNullOrEmpty()
        }
        val autoPauseMusicActive = deviceProvider.connectedDevice?.featureHandler?.autoPauseMusic?.supported
            ?: false
        val mysoundConfigured =
            deviceProvider.connectedDevice?.mySoundHandler?.getMySoundState()?.configured ?: false
        val isParametricEqualizerMixSet = deviceProvider.connectedDevice
            ?.ambienceModeHandler?.getExtendedSettings(AmbienceMode.Settings.HEARTHROUGH)?.mix != null
        return hearThroughActive || autoPauseMusicActive || mysoundConfigured || isParametricEqualizerMixSet
    }

    /**
     * Checks side tone, then in-call equalizer, then auto reject, and returns at the first
     * supported one so later lookups are skipped.
     */
    private fun shouldShowCallExperience(): Boolean {
        val sideToneSupported =
            deviceProvider.connectedDevice?.featureHandler?.sideTone?.supported ?: false
        if (sideToneSupported) return true

        val inCallEqualizerSupported =
            deviceProvider.connectedDevice?.featureHandler?.inCallEqualizer?.supported ?: false

        if (inCallEqualizerSupported) return true

        val autoRejectCallSupported =
            deviceProvider.connectedDevice?.featureHandler?.autoRejectCall?.supported ?: false
        return autoRejectCallSupported
    }

    private suspend fun shouldShowHeadsetConfiguration(): Boolean {
        var ambienceLoopCameraModeSupported = false
        var wearingDetectionActive = false
        // The let runs even when featureHandler is null, and then every term falls back to false.
        val genericHeadsetConfigActive = deviceProvider.connectedDevice?.featureHandler.let { featureHandler ->
            featureHandler?.autoSleepTimer?.supported ?: false ||
                featureHandler?.incomingCallId?.supported ?: false ||
                featureHandler?.headsetPrompts?.supported ?: false ||
                featureHandler?.buttonSounds?.supported ?: false ||
                featureHandler?.multiVibration?.supported ?: false ||
                featureHandler?.vibration?.supported ?: false
        }
        val device = deviceProvider.connectedDevice
        // The ANC-loop and wearing-detection checks apply only with an injected repository and a
        // GaiaAbstractDevice; otherwise only the generic features decide.
        if (headsetRepo != null && device is GaiaAbstractDevice) {
            val anc = deviceProvider.connectedDevice?.ambienceModeHandler?.getExtendedSettings(
                AmbienceMode.Settings.ANC,
            )
            val hasCompletedFFANCTraining = anc?.personalizationComplete ?: false
            // The flag is looked up under the last connected headset id taken from the repository.
            val hasFFANCBeenActivated = headsetRepo.getHasFFANCBeenActivatedById(headsetRepo.lastConnectedHeadsetId)
            if (hasCompletedFFANCTraining || hasFFANCBeenActivated) {
                // Any successful answer counts, whatever value it carries
                deviceProvider.connectedDevice?.featureSupportHandler
                    ?.isAmbienceModeLoopSupported()?.onSuccess {
                        ambienceLoopCameraModeSupported = true
                    }
            }
            wearingDetectionActive = deviceProvider.connectedDevice?.wearingDetectionHandler
                ?.wearingDetection?.supported ?: false
        }
        return genericHeadsetConfigActive ||
            ambienceLoopCameraModeSupported ||
            wearingDetectionActive
    }

    /**
     * Hidden entries stay in the list as null, so callers always receive three entries in this
     * order and must skip the nulls.
     */
    suspend operator fun invoke(): List<GlobalSetting?> {
        val audioExperience =
            if (shouldShowAudioExperience()) GlobalSetting.AUDIO_EXPERIENCE else null
        val callExperience =
            if (shouldShowCallExperience()) GlobalSetting.CALL_EXPERIENCE else null
        val headsetConfiguration =
            if (shouldShowHeadsetConfiguration()) {
                // Without a repository this falls back to HEADSET_CONFIGURATION. With one, a
                // speakerphone definition for the last connected device selects
                // SPEAKERPHONE_CONFIGURATION instead.
                if (headsetRepo != null &&
                    headsetRepo.lastConnectedDeviceDefinition.isSpeakerphone()
                ) GlobalSetting.SPEAKERPHONE_CONFIGURATION else GlobalSetting.HEADSET_CONFIGURATION
            } else {
                null
            }

        return listOf(
            audioExperience,
            callExperience,
            headsetConfiguration,
        )
    }
}
