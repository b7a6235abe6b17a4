/*
 * Answers feature-support queries for an emulated headset without talking to hardware. Each method
 * either returns a fixed answer or reads one capability check from the definition of the
 * EmulatedDevice passed in. It then logs the value and wraps it in Result.Success, so no query
 * here yields Result.Error. The methods keep no state and need no call order. Answers taken from
 * the definition follow whatever that definition reports, while the hard-coded ones are the same
 * for every emulated product.
 */
package com.britetix.moments.jabralib.emulator

import com.britetix.moments.jabralib.devices.definition.isAmbienceModeLoopSupported
import com.britetix.moments.jabralib.devices.definition.isAutomaticVolumeAdjustmentSupported
import com.britetix.moments.jabralib.devices.definition.isFFANCSupported
import com.britetix.moments.jabralib.devices.definition.isHearThroughForMonoSupported
import com.britetix.moments.jabralib.devices.definition.isManualBusyLightSupported
import com.britetix.moments.jabralib.devices.definition.isMyControlsSupported
import com.britetix.moments.jabralib.devices.definition.isMySoundSupported
import com.britetix.moments.jabralib.devices.definition.isSealingTestSupported
import com.britetix.moments.jabralib.devices.definition.isSpatialSoundForCommunicationSupported
import com.britetix.moments.jabralib.devices.definition.isSpatialSoundForMediaSupported
import com.britetix.moments.jabralib.devices.definition.isWindModeSupported
import com.britetix.moments.jabralib.headset.featuresupport.FeatureSupportHandler
import com.britetix.moments.jabralib.util.Result
import com.britetix.moments.jabralib.util.log
import com.britetix.sdk.api.DeviceFeature

/**
 * Holds only the device reference; definition-backed answers are read on each call rather than
 * cached here.
 */
internal class EmulatedFeatureSupportHandler(private val device: EmulatedDevice) :
    FeatureSupportHandler {
    /**
     * Reported as supported for every emulated product, whatever the device definition says;
     * ambience mode in call and button control follow the same pattern.
     */
    override suspend fun isAmbienceModeSupported(): Result<Boolean> {
        log("isAmbienceModeSupported() true")
        return Result.Success(true)
    }

    override suspend fun isAutomaticVolumeAdjustmentSupported(): Result<Boolean> {
        // Answers like this come from an extension check on device.definition imported from the
        // definitions package; the handler only logs the Boolean and wraps it.
        val result = device.definition.isAutomaticVolumeAdjustmentSupported()
        log("isAutomaticVolumeAdjustmentSupported() $result")
        return Result.Success(result)
    }

    override suspend fun isButtonControlSupported(): Result<Boolean> {
        log("isButtonControlSupported() true")
        return Result.Success(true)
    }

    /**
     * Returns true for any DeviceFeature passed in, even ones that the specific checks in this
     * class report as unsupported, so callers using this generic query see every feature enabled.
     */
    override suspend fun isFeatureSupported(deviceFeature: DeviceFeature): Result<Boolean> {
        log("isFeatureSupported() $deviceFeature true")
        return Result.Success(true)
    }

    override suspend fun isHearThroughForMonoSupported(): Result<Boolean> {
        val result = device.definition.isHearThroughForMonoSupported()
        log("isHearThroughForMonoSupported() $result")
        return Result.Success(result)
    }

    override suspend fun isAmbienceModeLoopSupported(): Result<Boolean> {
        val result = device.definition.isAmbienceModeLoopSupported()
        log("isAmbienceModeLoopSupported() $result")
        return Result.Success(result)
    }

    override suspend fun isAmbienceModeInCallSupported(): Result<Boolean> {
        log("isAmbienceModeInCallSupported() true")
        return Result.Success(true)
    }

    override suspend fun isFFANCSupported(): Result<Boolean> {
        val result = device.definition.isFFANCSupported()
        log("isFFANCSupported() $result")
        return Result.Success(result)
    }

    override suspend fun isWindModeSupported(): Result<Boolean> {
        val result = device.definition.isWindModeSupported()
        log("isWindModeSupported() $result")
        return Result.Success(result)
    }

    override suspend fun isManualBusyLightSupported(): Result<Boolean> {
        val result = device.definition.isManualBusyLightSupported()
        log("isManualBusyLightSupported() $result")
        return Result.Success(result)
    }

    override suspend fun isSpatialSoundForCommunicationSupported(): Result<Boolean> {
        val result = device.definition.isSpatialSoundForCommunicationSupported()
        log("isSpatialSoundForCommunicationSupported() $result")
        return Result.Success(result)
    }

    override suspend fun isSpatialSoundForMediaSupported(): Result<Boolean> {
        val result = device.definition.isSpatialSoundForMediaSupported()
        log("isSpatialSoundForMediaSupported() $result")
        return Result.Success(result)
    }

    override suspend fun isAudioStreamingFeatureSupported(): Result<Boolean> {
        // Audio streaming, voice assistant, wearing detection and settings-change notification are
        // fixed at false, so code paths guarded by them stay off for every emulated product.
        val result = false
        log("isAudioStreamingFeatureSupported() $result")
        return Result.Success(result)
    }

    override suspend fun isVoiceAssistantFeatureSupported(): Result<Boolean> {
        val result = false
        log("isVoiceAssistantFeatureSupported() $result")
        return Result.Success(result)
    }

    override suspend fun isWearingDetectionFeatureSupported(): Result<Boolean> {
        val result = false
        log("isWearingDetectionFeatureSupported() $result")
        return Result.Success(result)
    }

    override suspend fun isSettingsChangeNotificationFeatureSupported(): Result<Boolean> {
        val result = false
        log("isSettingsChangeNotificationFeatureSupported() $result")
        return Result.Success(result)
    }

    override suspend fun isSealTestSupported(): Result<Boolean> {
        // The answer is taken from isSealingTestSupported on the definition, which is named
        // differently from this interface method.
        val result = device.definition.isSealingTestSupported()
        log("isSealTestSupported() $result")
        return Result.Success(result)
    }

    override suspend fun isMySoundSupported(): Result<Boolean> {
        val result = device.definition.isMySoundSupported()
        log("isManualBusyLightSupported() $result")
        return Result.Success(result)
    }

    override suspend fun isMyControlsSupported(): Result<Boolean> {
        val result = device.definition.isMyControlsSupported()
        log("isMyControlsSupported() $result")
        return Result.Success(result)
    }

    override suspend fun isSpatialSoundHeadTrackingForCommunicationSupported(): Result<Boolean> {
        // Head tracking for communication reuses the spatial sound for communication check, so it
        // is reported supported exactly when spatial sound for communication is.
        val result = device.definition.isSpatialSoundForCommunicationSupported()
        log("isSpatialSoundHeadTrackingForCommunicationSupported() $result")
        return Result.Success(result)
    }

    override suspend fun isSpatialSoundHeadTrackingForMediaSupported(): Result<Boolean> {
        // Likewise tied to the media spatial sound check, so head tracking for media and spatial
        // sound for media always agree.
        val result = device.definition.isSpatialSoundForMediaSupported()
        log("isSpatialSoundHeadTrackingForMediaSupported() $result")
        return Result.Success(result)
    }
}
