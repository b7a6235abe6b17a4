/*
 * Answers feature-support queries for a headset reached over Gaia, each as a Result<Boolean>. Most
 * answers come from Gaia feature lookups on gaiaDevice, some gated further by the FFANC handler,
 * the ambience carousel handler or the device definition. Many queries have a fixed answer with no
 * device call. Callers see two kinds of negative: Success(false) from a few methods and an
 * UnsupportedException error from most others.
 */
package com.britetix.moments.jabralib.headset.featuresupport

import com.britetix.moments.gaialib.repositories.GaiaDevice
import com.britetix.moments.gaialib.repositories.features.Feature
import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.devices.definition.isMyControlsSupported
import com.britetix.moments.jabralib.headset.UnsupportedException
import com.britetix.moments.jabralib.headset.ambiencecarousel.handler.AmbienceCarouselHandler
import com.britetix.moments.jabralib.headset.ffanc.handler.FFANCHandler
import com.britetix.moments.jabralib.util.Result
import com.britetix.moments.jabralib.util.asBritetixResult
import com.britetix.sdk.api.DeviceFeature

/**
 * Holds no mutable state; every query reads the injected device, Gaia and handler objects afresh,
 * so each call repeats its lookups.
 */
class GaiaDeviceFeatureSupportHandler(
    private val device: Device,
    private val gaiaDevice: GaiaDevice,
    private val ffancHandler: FFANCHandler,
    private val ambienceCarouselHandler: AmbienceCarouselHandler,
) : FeatureSupportHandler {

    /**
     * Fixed negative given as Success(false), unlike the fixed UnsupportedException errors
     * elsewhere, with no device call.
     */
    override suspend fun isAmbienceModeInCallSupported(): Result<Boolean> {
        return Result.Success(false)
    }

    /**
     * Needs both a successful SOUND_MODES lookup and a carousel loop that is neither null nor
     * empty; an empty loop, for example, yields an UnsupportedException error, never
     * Success(false).
     */
    override suspend fun isAmbienceModeLoopSupported(): Result<Boolean> {
        gaiaDevice.isFeatureSupported(Feature.SOUND_MODES).onFailure {
            return Result.Error(UnsupportedException())
        }
        return if (!ambienceCarouselHandler.getAmbienceModeLoop().isNullOrEmpty()) {
            Result.Success(true)
        } else {
            Result.Error(UnsupportedException())
        }
    }

    override suspend fun isAmbienceModeSupported(): Result<Boolean> {
        gaiaDevice.isFeatureSupported(Feature.SOUND_MODES).onFailure {
            return Result.Error(UnsupportedException())
        }
        // Any successful FFANC query counts as supported, whatever its value.
        var supported = false
        // The flag is set only inside the success callback, so a failed FFANC query leaves it
        // false and the method reports an error.
        ffancHandler.isSupported().onSuccess {
            supported = true
        }
        return if (supported) {
            Result.Success(true)
        } else {
            Result.Error(UnsupportedException())
        }
    }

    /**
     * Like the other bodies that only return UnsupportedException, this makes no device call.
     */
    override suspend fun isAudioStreamingFeatureSupported(): Result<Boolean> {
        return Result.Error(UnsupportedException())
    }

    override suspend fun isAutomaticVolumeAdjustmentSupported(): Result<Boolean> {
        return Result.Error(UnsupportedException())
    }

    /**
     * The lookup outcome is returned through asBritetixResult rather than being replaced by a
     * fixed UnsupportedException.
     */
    override suspend fun isButtonControlSupported(): Result<Boolean> {
        return gaiaDevice.isFeatureSupported(Feature.BUTTON_CONTROL).asBritetixResult()
    }

    /**
     * Uses the same SOUND_MODES gate and FFANC check as isAmbienceModeSupported, so both give the
     * same answer for a given device.
     */
    override suspend fun isFFANCSupported(): Result<Boolean> {
        gaiaDevice.isFeatureSupported(Feature.SOUND_MODES).onFailure {
            return Result.Error(UnsupportedException())
        }
        // Any successful FFANC query counts as supported, whatever its value.
        var supported = false
        ffancHandler.isSupported().onSuccess {
            supported = true
        }
        return if (supported) {
            Result.Success(true)
        } else {
            Result.Error(UnsupportedException())
        }
    }

    /**
     * Only VoiceAssistant and UIConfigurableButtons map to Gaia features; the return inside each
     * success callback leaves the function, and a failed lookup falls through to the final error.
     */
    override suspend fun isFeatureSupported(deviceFeature: DeviceFeature): Result<Boolean> {
        when (deviceFeature) {
            DeviceFeature.VoiceAssistant -> {
                gaiaDevice.isFeatureSupported(Feature.VOICE_UI).onSuccess {
                    return Result.Success(true)
                }
            }
            DeviceFeature.UIConfigurableButtons -> {
                gaiaDevice.isFeatureSupported(Feature.MY_CONTROLS).onSuccess {
                    return Result.Success(true)
                }
            }
            else -> {}
        }
        // Unknown features and failed lookups are reported as unsupported.
        return Result.Error(UnsupportedException())
    }

    override suspend fun isHearThroughForMonoSupported(): Result<Boolean> {
        return Result.Error(UnsupportedException())
    }

    override suspend fun isManualBusyLightSupported(): Result<Boolean> {
        return Result.Error(UnsupportedException())
    }

    /**
     * Checks the static definition first: when isMyControlsSupported on it is false the answer is
     * Success(false) with no device call; otherwise the MY_CONTROLS lookup decides, giving
     * Success(true) or an UnsupportedException error.
     */
    override suspend fun isMyControlsSupported(): Result<Boolean> {
        return if (device.definition.isMyControlsSupported()) {
            isFeatureSupported(DeviceFeature.UIConfigurableButtons)
        } else {
            Result.Success(false)
        }
    }

    override suspend fun isMySoundSupported(): Result<Boolean> {
        return Result.Error(UnsupportedException())
    }

    /**
     * Fixed Success(false), like isAmbienceModeInCallSupported.
     */
    override suspend fun isSealTestSupported(): Result<Boolean> {
        return Result.Success(false)
    }

    override suspend fun isSettingsChangeNotificationFeatureSupported(): Result<Boolean> {
        return Result.Error(UnsupportedException())
    }

    override suspend fun isSpatialSoundForCommunicationSupported(): Result<Boolean> {
        return Result.Error(UnsupportedException())
    }

    override suspend fun isSpatialSoundForMediaSupported(): Result<Boolean> {
        return Result.Error(UnsupportedException())
    }

    override suspend fun isSpatialSoundHeadTrackingForCommunicationSupported(): Result<Boolean> {
        return Result.Error(UnsupportedException())
    }

    override suspend fun isSpatialSoundHeadTrackingForMediaSupported(): Result<Boolean> {
        return Result.Error(UnsupportedException())
    }

    /**
     * Same VOICE_UI lookup as the VoiceAssistant branch of isFeatureSupported, but its outcome
     * goes through asBritetixResult instead of being reduced to Success(true) or
     * UnsupportedException.
     */
    override suspend fun isVoiceAssistantFeatureSupported(): Result<Boolean> {
        return gaiaDevice.isFeatureSupported(Feature.VOICE_UI).asBritetixResult()
    }

    /**
     * Only a failed IN_EAR_DETECTION lookup matters; any successful result, whatever its value,
     * gives Success(true).
     */
    override suspend fun isWearingDetectionFeatureSupported(): Result<Boolean> {
        gaiaDevice.isFeatureSupported(Feature.IN_EAR_DETECTION).onFailure {
            return Result.Error(UnsupportedException())
        }
        return Result.Success(true)
    }

    override suspend fun isWindModeSupported(): Result<Boolean> {
        return Result.Error(UnsupportedException())
    }
}
