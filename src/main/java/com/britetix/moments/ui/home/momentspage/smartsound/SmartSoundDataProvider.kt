/*
 * Gathers the SmartSound streams and checks that the moments page needs. Screen state merges a
 * detection-state stream built from momentDetector with a detected-moment stream built from the
 * injected selection, moment-id and detection-state streams. Scene mappings and errors come from
 * momentDetector directly. The other methods set or read the microphone flag, toggle the detector,
 * and decide whether a firmware prompt is needed.
 */
package com.britetix.moments.ui.home.momentspage.smartsound

import androidx.lifecycle.LiveData
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.moments.livedata.MomentSelectedStateLiveData
import com.britetix.moments.smartsound.SmartSoundMomentDetector
import com.britetix.moments.smartsound.livedata.DetectedMomentIdLiveData
import com.britetix.moments.smartsound.livedata.DetectedMomentLiveData
import com.britetix.moments.smartsound.livedata.DetectionStateLiveData
import com.britetix.moments.smartsound.livedata.SmartSoundErrorLiveData
import com.britetix.moments.smartsound.livedata.SmartSoundSceneLiveData
import com.britetix.moments.smartsound.scenetomoment.MomentMapperResult
import com.britetix.moments.smartsound.momentdetector.MomentDetector

class SmartSoundDataProvider(
    private val deviceProvider: DeviceProvider,
    private val momentDetector: MomentDetector,
    momentSelectedStateLiveData: MomentSelectedStateLiveData,
    detectedMomentIdLiveData: DetectedMomentIdLiveData,
    detectionStateLiveData: DetectionStateLiveData,
    private val detectorStateRepository: SmartSoundMomentDetector.StateRepository
) {

    /**
     * Two detection-state sources are involved here. A new one built from momentDetector drives
     * the screen state, while the injected one feeds DetectedMomentLiveData.
     */
    val smartSoundScreenState: LiveData<SmartSoundScreenState> =
        SmartSoundScreenStateLiveData(
            detectionStateLiveData =
            DetectionStateLiveData(momentDetector),
            detectedMomentLiveData =
            DetectedMomentLiveData(
                momentSelectedStateLiveData,
                detectedMomentIdLiveData,
                detectionStateLiveData
            )
        )
    val smartSoundSceneLiveData: LiveData<List<MomentMapperResult>> =
        SmartSoundSceneLiveData(momentDetector)
    val smartSoundErrorLiveData: LiveData<*> =
        SmartSoundErrorLiveData(momentDetector)

    fun onMicrophoneAccessGranted() {
        detectorStateRepository.microphoneAccessGranted = true
    }

    fun setSmartSoundActive(active: Boolean) {
        momentDetector.setActive(active)
    }

    /**
     * This returns false when no device is connected. With a device, it returns true unless the
     * query succeeds with true, so a failed query also prompts for an update.
     */
    suspend fun shouldShowFirmwareUpdatePrompt(): Boolean {
        val connectedDevice = deviceProvider.connectedDevice ?: return false
        return connectedDevice.featureSupportHandler.isAudioStreamingFeatureSupported().successOrNull() != true
    }

    /**
     * This stays true until onMicrophoneAccessGranted sets the repository flag. Nothing in this
     * class clears the flag again.
     */
    fun shouldShowMicrophoneAccessPermissionPrompt() = !detectorStateRepository.microphoneAccessGranted
}
