/*
 * Supplies the smart sound screen with data from a moment detector, the connected device and a
 * stored state repository. Screen state comes from one LiveData that merges detector state with
 * detected moments. Scene results come from a separate LiveData on the same detector. Microphone
 * consent is read from and written to the repository, and the firmware check queries the connected
 * device.
 */
package com.britetix.moments.ui.moments.home.momentspage.smartsound

import androidx.lifecycle.LiveData
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.headset.featureSupportHandler
import com.britetix.moments.smartsound.MomentMapperResult
import com.britetix.moments.smartsound.SmartSoundMomentDetector
import com.britetix.moments.smartsound.momentdetector.MomentDetector
import com.britetix.moments.ui.moments.MomentsEngine

class SmartSoundDataProvider(
    momentsEngine: MomentsEngine,
    private val deviceProvider: DeviceProvider,
    private val momentDetector: MomentDetector,
    private val detectorStateRepository: SmartSoundMomentDetector.StateRepository
) {

    val smartSoundScreenState: LiveData<SmartSoundScreenState> =
        SmartSoundScreenStateLiveData(
            DetectionStateLiveData(momentDetector),
            DetectedMomentLiveData(momentDetector, momentsEngine)
        )

    val smartSoundSceneLiveData: LiveData<List<MomentMapperResult>> = SmartSoundSceneLiveData(momentDetector)

    fun setSmartSoundActive(active: Boolean) {
        momentDetector.setActive(active)
    }

    /**
     * The prompt keeps showing until onMicrophoneAccessGranted stores the grant.
     */
    fun shouldShowMicrophoneAccessPermissionPrompt(): Boolean =
        !detectorStateRepository.microphoneAccessGranted

    fun onMicrophoneAccessGranted() {
        detectorStateRepository.microphoneAccessGranted = true
    }

    suspend fun shouldShowFirmwareUpdatePrompt(): Boolean {
        val connectedDevice = deviceProvider.connectedDevice ?: return false
        // With no connected device there is no prompt. A failed query counts as unsupported, so
        // the prompt is shown.
        val deviceSupportsAudioStreaming =
            connectedDevice.featureSupportHandler.isAudioStreamingFeatureSupported().successOrNull() == true
        return deviceSupportsAudioStreaming.not()
    }
}
