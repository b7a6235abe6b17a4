/*
 * Declares suspend queries that each answer, inside a Result, whether one named headset feature is
 * supported, plus one generic query taking a DeviceFeature value; every method is a suspend
 * function, so callers must call it from a coroutine.
 */
package com.britetix.moments.jabralib.headset.featuresupport

import com.britetix.moments.jabralib.util.Result
import com.britetix.sdk.api.DeviceFeature

/**
 * Each answer is wrapped in Result rather than returned as a bare Boolean, so callers must unwrap
 * it before reading the flag.
 */
interface FeatureSupportHandler {
    suspend fun isAmbienceModeSupported(): Result<Boolean>

    suspend fun isAmbienceModeLoopSupported(): Result<Boolean>

    suspend fun isFFANCSupported(): Result<Boolean>

    suspend fun isAmbienceModeInCallSupported(): Result<Boolean>

    suspend fun isWindModeSupported(): Result<Boolean>

    suspend fun isHearThroughForMonoSupported(): Result<Boolean>

    suspend fun isMySoundSupported(): Result<Boolean>

    suspend fun isSpatialSoundForMediaSupported(): Result<Boolean>

    suspend fun isSpatialSoundForCommunicationSupported(): Result<Boolean>

    suspend fun isSpatialSoundHeadTrackingForMediaSupported(): Result<Boolean>

    suspend fun isSpatialSoundHeadTrackingForCommunicationSupported(): Result<Boolean>

    suspend fun isMyControlsSupported(): Result<Boolean>

    suspend fun isButtonControlSupported(): Result<Boolean>

    suspend fun isManualBusyLightSupported(): Result<Boolean>

    suspend fun isSealTestSupported(): Result<Boolean>

    suspend fun isWearingDetectionFeatureSupported(): Result<Boolean>

    suspend fun isAutomaticVolumeAdjustmentSupported(): Result<Boolean>

    suspend fun isAudioStreamingFeatureSupported(): Result<Boolean>

    suspend fun isVoiceAssistantFeatureSupported(): Result<Boolean>

    suspend fun isSettingsChangeNotificationFeatureSupported(): Result<Boolean>

    /**
     * Generic form of the named checks: it takes the feature as a value, so any DeviceFeature can
     * be queried without its own method.
     */
    suspend fun isFeatureSupported(deviceFeature: DeviceFeature): Result<Boolean>
}
