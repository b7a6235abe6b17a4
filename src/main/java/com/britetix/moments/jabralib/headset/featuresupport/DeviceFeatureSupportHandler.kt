package com.britetix.moments.jabralib.headset.featuresupport

import com.britetix.moments.jabralib.util.Result
import com.britetix.sdk.api.DeviceFeature
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Each query calls the proxy on the given dispatcher (IO unless another is passed), so callers can
 * suspend from the main thread. The proxy's Result comes back unchanged and nothing is cached.
 */
class DeviceFeatureSupportHandler(
    private val proxy: FeatureSupportProxy,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : FeatureSupportHandler {

    override suspend fun isAudioStreamingFeatureSupported(): Result<Boolean> = withContext(dispatcher) {
        proxy.isFeatureSupported(DeviceFeature.AudioStreaming)
    }

    override suspend fun isSettingsChangeNotificationFeatureSupported(): Result<Boolean> = withContext(dispatcher) {
        proxy.isFeatureSupported(DeviceFeature.SettingsChangeNotification)
    }

    override suspend fun isVoiceAssistantFeatureSupported(): Result<Boolean> = withContext(dispatcher) {
        proxy.isFeatureSupported(DeviceFeature.VoiceAssistant)
    }

    override suspend fun isOnHeadDetectionFeatureSupported(): Result<Boolean> = withContext(dispatcher) {
        proxy.isFeatureSupported(DeviceFeature.OnHeadDetection)
    }

    /**
     * General form of the fixed-feature checks above, for any other DeviceFeature.
     */
    override suspend fun isFeatureSupported(deviceFeature: DeviceFeature): Result<Boolean> = withContext(dispatcher) {
        proxy.isFeatureSupported(deviceFeature)
    }
}
