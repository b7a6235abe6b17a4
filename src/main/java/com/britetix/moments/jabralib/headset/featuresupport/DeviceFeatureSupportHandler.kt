/*
 * Answers, for one headset, whether each named capability is available by pairing each query with
 * one DeviceFeature and checking it against the set the proxy reports. Every answer is a Result: a
 * success holding true or false from set membership, or an error. Four queries never reach the
 * proxy and always return an UnsupportedException error. The handler holds only the proxy and
 * dispatcher, so its methods may be called in any order.
 */
package com.britetix.moments.jabralib.headset.featuresupport

import com.britetix.moments.jabralib.headset.UnsupportedException
import com.britetix.moments.jabralib.util.Result
import com.britetix.sdk.api.DeviceFeature
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Each query of the proxy runs on the given dispatcher (IO unless another is passed), so callers can
 * suspend from the main thread. A feature counts as supported when it is in the proxy's feature
 * set; a proxy error comes back unchanged and nothing is cached.
 */
class DeviceFeatureSupportHandler(
    private val proxy: FeatureSupportProxy,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : FeatureSupportHandler {

    override suspend fun isAudioStreamingFeatureSupported(): Result<Boolean> = withContext(dispatcher) {
        isFeatureSupported(DeviceFeature.AudioStreaming)
    }

    override suspend fun isSettingsChangeNotificationFeatureSupported(): Result<Boolean> = withContext(dispatcher) {
        isFeatureSupported(DeviceFeature.SettingsChangeNotification)
    }

    override suspend fun isVoiceAssistantFeatureSupported(): Result<Boolean> = withContext(dispatcher) {
        isFeatureSupported(DeviceFeature.VoiceAssistant)
    }

    override suspend fun isWearingDetectionFeatureSupported(): Result<Boolean> = withContext(dispatcher) {
        // The method name and the feature differ here, so a rename on either side must keep this
        // pairing.
        isFeatureSupported(DeviceFeature.OnHeadDetection)
    }

    /**
     * These overrides have no withContext of their own, but isFeatureSupported switches to the
     * dispatcher itself, so they still query the proxy there.
     */
    override suspend fun isAmbienceModeSupported() = isFeatureSupported(DeviceFeature.AmbienceModes)

    override suspend fun isAmbienceModeLoopSupported() = isFeatureSupported(DeviceFeature.AmbienceModesLoop)

    override suspend fun isAmbienceModeInCallSupported() = isFeatureSupported(DeviceFeature.AmbienceModesInCall)

    override suspend fun isFFANCSupported() = isFeatureSupported(DeviceFeature.FFANC)

    override suspend fun isMySoundSupported() = isFeatureSupported(DeviceFeature.MySound)

    override suspend fun isSpatialSoundForMediaSupported() = isFeatureSupported(DeviceFeature.SpatialSoundForMedia)

    override suspend fun isSpatialSoundForCommunicationSupported() =
        isFeatureSupported(DeviceFeature.SpatialSoundForCommunication)

    override suspend fun isSpatialSoundHeadTrackingForMediaSupported() =
        isFeatureSupported(DeviceFeature.SpatialSoundHeadTrackingForMedia)

    override suspend fun isSpatialSoundHeadTrackingForCommunicationSupported() =
        isFeatureSupported(DeviceFeature.SpatialSoundHeadTrackingForCommunication)

    /**
     * MyControls is backed by the UIConfigurableButtons feature.
     */
    override suspend fun isMyControlsSupported() = isFeatureSupported(DeviceFeature.UIConfigurableButtons)

    override suspend fun isManualBusyLightSupported() = isFeatureSupported(DeviceFeature.ManualBusyLight)

    override suspend fun isSealTestSupported() = isFeatureSupported(DeviceFeature.SealingTest)

    /**
     * The proxy's feature set has no entry for these, so they are reported unavailable without a
     * query.
     */
    override suspend fun isWindModeSupported(): Result<Boolean> = Result.Error(UnsupportedException())

    /**
     * Callers get an error here, not a success of false, so they must handle "unsupported" apart
     * from a plain false answer.
     */
    override suspend fun isHearThroughForMonoSupported(): Result<Boolean> = Result.Error(UnsupportedException())

    override suspend fun isAutomaticVolumeAdjustmentSupported(): Result<Boolean> = Result.Error(UnsupportedException())

    override suspend fun isButtonControlSupported(): Result<Boolean> = Result.Error(UnsupportedException())

    override suspend fun isFeatureSupported(deviceFeature: DeviceFeature): Result<Boolean> = withContext(dispatcher) {
        // For example, if the set holds AudioStreaming and FFANC, asking for MySound gives a
        // success of false rather than an error.
        proxy.getSupportedFeatures().map { it.contains(deviceFeature) }
    }
}
