/*
 * Answers whether a headset supports each of its features, always wrapped in Result.Success. Most
 * checks first ask the device definition and, only if it allows the feature, look the feature up
 * in the set the device reports through the proxy. That set is fetched on first use and cached
 * once a fetch succeeds. Three checks instead read a supported flag from the device's
 * featureHandler, and button control is a constant false. Each public check except
 * isFeatureSupported and isButtonControlSupported runs its work on the given dispatcher, which
 * defaults to Dispatchers.IO.
 */
package com.britetix.moments.jabralib.headset.featuresupport

import com.britetix.moments.jabralib.devices.Device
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
import com.britetix.moments.jabralib.util.Result
import com.britetix.sdk.api.DeviceFeature
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Suppress("TooManyFunctions")
class BritetixDeviceFeatureSupportHandler(
    private val proxy: FeatureSupportProxy,
    private val device: Device,
    private val dispatcher: CoroutineContext = Dispatchers.IO,
) : FeatureSupportHandler {
    /**
     * Stays null until a proxy fetch succeeds. A failed fetch leaves it null, so the next call
     * asks the proxy again.
     */
    private var supportedFeatures: Set<DeviceFeature>? = null

    override suspend fun isFeatureSupported(deviceFeature: DeviceFeature): Result<Boolean> {
        // Reads the field once into a local, so the null check and the contains call use the same
        // value.
        val cached = supportedFeatures

        if (cached != null) {
            return Result.Success(cached.contains(deviceFeature))
        }

        // successOrNull turns a failed fetch into null. The feature then reports false instead of
        // an error, and nothing is cached. The local shadows the field, so this.supportedFeatures
        // is needed to store into the field.
        val supportedFeatures = proxy.getSupportedFeatures().successOrNull()?.also {
            this.supportedFeatures = it
        }

        // Example: if the proxy returns {MySound, FFANC}, asking for MySound gives Success(true)
        // and SealingTest gives Success(false). If the fetch fails, every feature gives
        // Success(false).
        return Result.Success(supportedFeatures?.contains(deviceFeature) ?: false)
    }

    override suspend fun isSettingsChangeNotificationFeatureSupported() =
        withContext(dispatcher) {
            isFeatureSupported(DeviceFeature.SettingsChangeNotification)
        }

    override suspend fun isWearingDetectionFeatureSupported() =
        withContext(dispatcher) {
            isFeatureSupported(DeviceFeature.OnHeadDetection)
        }

    override suspend fun isMyControlsSupported() =
        withContext(dispatcher) {
            // This is a two-stage gate. When the definition says no, the result is false without
            // calling the proxy. Otherwise the device's reported set must contain
            // UIConfigurableButtons.
            if (device.definition.isMyControlsSupported()) {
                isFeatureSupported(DeviceFeature.UIConfigurableButtons)
            } else {
                Result.Success(false)
            }
        }

    /**
     * Returns a constant without switching dispatcher or consulting the definition or proxy.
     */
    override suspend fun isButtonControlSupported() = Result.Success(false)

    override suspend fun isMySoundSupported() =
        withContext(dispatcher) {
            if (device.definition.isMySoundSupported()) {
                isFeatureSupported(DeviceFeature.MySound)
            } else {
                Result.Success(false)
            }
        }

    override suspend fun isSealTestSupported() =
        withContext(dispatcher) {
            if (device.definition.isSealingTestSupported()) {
                isFeatureSupported(DeviceFeature.SealingTest)
            } else {
                Result.Success(false)
            }
        }

    /**
     * There is no definition gate here, so the answer depends only on the set the device reports.
     */
    override suspend fun isAmbienceModeSupported() =
        withContext(dispatcher) {
            isFeatureSupported(DeviceFeature.AmbienceModes)
        }

    override suspend fun isAmbienceModeInCallSupported() =
        withContext(dispatcher) {
            isFeatureSupported(DeviceFeature.AmbienceModesInCall)
        }

    override suspend fun isAmbienceModeLoopSupported() =
        withContext(dispatcher) {
            if (device.definition.isAmbienceModeLoopSupported()) {
                isFeatureSupported(DeviceFeature.AmbienceModesLoop)
            } else {
                Result.Success(false)
            }
        }

    override suspend fun isFFANCSupported() =
        withContext(dispatcher) {
            if (device.definition.isFFANCSupported()) {
                isFeatureSupported(DeviceFeature.FFANC)
            } else {
                Result.Success(false)
            }
        }

    override suspend fun isManualBusyLightSupported() =
        withContext(dispatcher) {
            if (device.definition.isManualBusyLightSupported()) {
                isFeatureSupported(DeviceFeature.ManualBusyLight)
            } else {
                Result.Success(false)
            }
        }

    override suspend fun isAudioStreamingFeatureSupported() =
        withContext(dispatcher) {
            isFeatureSupported(DeviceFeature.AudioStreaming)
        }

    override suspend fun isVoiceAssistantFeatureSupported() =
        withContext(dispatcher) {
            isFeatureSupported(DeviceFeature.VoiceAssistant)
        }

    override suspend fun isSpatialSoundForCommunicationSupported() =
        withContext(dispatcher) {
            if (device.definition.isSpatialSoundForCommunicationSupported()) {
                isFeatureSupported(DeviceFeature.SpatialSoundForCommunication)
            } else {
                Result.Success(false)
            }
        }

    override suspend fun isSpatialSoundForMediaSupported() =
        withContext(dispatcher) {
            if (device.definition.isSpatialSoundForMediaSupported()) {
                isFeatureSupported(DeviceFeature.SpatialSoundForMedia)
            } else {
                Result.Success(false)
            }
        }

    override suspend fun isHearThroughForMonoSupported() =
        withContext(dispatcher) {
            // Unlike the proxy-backed checks, the answer comes from the featureHandler's
            // hearThroughForMono flag. The cached feature set plays no part.
            if (device.definition.isHearThroughForMonoSupported()) {
                Result.Success(device.featureHandler.hearThroughForMono.supported)
            } else {
                Result.Success(false)
            }
        }

    override suspend fun isAutomaticVolumeAdjustmentSupported() =
        withContext(dispatcher) {
            // Same pattern as hear-through: once the definition allows it, the
            // automaticVolumeAdjustment flag on featureHandler decides.
            if (device.definition.isAutomaticVolumeAdjustmentSupported()) {
                Result.Success(
                    device.featureHandler.automaticVolumeAdjustment.supported,
                )
            } else {
                Result.Success(false)
            }
        }

    override suspend fun isWindModeSupported() =
        withContext(dispatcher) {
            if (device.definition.isWindModeSupported()) {
                Result.Success(device.featureHandler.windMode.supported)
            } else {
                Result.Success(false)
            }
        }

    override suspend fun isSpatialSoundHeadTrackingForCommunicationSupported() =
        withContext(dispatcher) {
            // Head tracking for communication uses the same definition check as plain spatial
            // sound for communication. It then needs its own
            // SpatialSoundHeadTrackingForCommunication entry in the reported set.
            if (device.definition.isSpatialSoundForCommunicationSupported()) {
                isFeatureSupported(
                    DeviceFeature.SpatialSoundHeadTrackingForCommunication,
                )
            } else {
                Result.Success(false)
            }
        }

    override suspend fun isSpatialSoundHeadTrackingForMediaSupported() =
        withContext(dispatcher) {
            // This mirrors the communication case. The definition check for spatial sound for
            // media gates the lookup of SpatialSoundHeadTrackingForMedia.
            if (device.definition.isSpatialSoundForMediaSupported()) {
                isFeatureSupported(
                    DeviceFeature.SpatialSoundHeadTrackingForMedia,
                )
            } else {
                Result.Success(false)
            }
        }
}
