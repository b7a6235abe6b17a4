/*
 * Hosts the video preset screen for the active device. It closes itself when the camera stops
 * streaming or after a preset change is reported. The preset comes from the launch intent, and the
 * view model is built lazily so that it sees that value. Camera status is observed from onStart.
 */
package com.britetix.moments.ui.home.videopage.settings

import android.content.Context
import android.content.Intent
import androidx.lifecycle.Observer
import com.britetix.jabracollaboration.device.JCBLEDevice
import com.britetix.moments.ui.util.ResourceProvider
import dagger.hilt.android.AndroidEntryPoint
import com.britetix.jabracollaboration.feature.JCBLEEventFeature.CameraStatus
import com.britetix.jabracollaboration.device.JCDevice
import unnamed.DeviceStateController
import com.britetix.jabracollaboration.livedata.JCCameraStatusLiveData

@AndroidEntryPoint
class VideoPresetsActivity : Hilt_VideoPresetsActivity(),
    VideoPresetsControllerViewModel.Listener {

    /**
     * Falls back to a new JCBLEDevice when the controller has no active device.
     */
    private var jcDevice: JCDevice = DeviceStateController.jcManager.activeDevice ?: JCBLEDevice()
    /**
     * -1 marks no preset, and it stays -1 if the intent lacks the extra.
     */
    private var preset: Int = -1
    private val jcCameraStatusLiveData = JCCameraStatusLiveData(jcDevice)

    private val jcCameraStatusLiveDataObserver: Observer<CameraStatus> =
        Observer { handleCameraStatus(it) }

    /**
     * Lazy creation matters here: if viewModel is read before extractIntentData runs,
     * selectedPreset is captured as -1.
     */
    override val viewModel: VideoPresetsControllerViewModel by lazy {
        createViewModel()
    }

    // Closes the screen once the camera is no longer streaming video
    private fun handleCameraStatus(a1: CameraStatus) {
        // The isFinishing check skips repeat finish calls when several non-streaming statuses
        // arrive.
        if (!isFinishing && a1 != CameraStatus.VIDEO_STREAMING && a1 != CameraStatus.VIDEO_AND_AUDIO_STREAMING) {
            finish()
        }
    }

    private fun createViewModel() = VideoPresetsControllerViewModel(
        jcDevice = jcDevice,
        resourceProvider = ResourceProvider(),
        selectedPreset = preset,
        listener = this
    )

    override fun extractIntentData(intent: Intent) {
        preset = intent.getIntExtra(PRESET, -1)
    }

    override fun onStart() {
        super.onStart()
        jcCameraStatusLiveData.observe(this, jcCameraStatusLiveDataObserver)
    }

    override fun closeScreen() {
        finish()
    }

    override fun showFeedbackComponent(preset: Int) {
        // Broadcasts the new preset under the same PRESET key that getIntent uses, then closes the
        // screen.
        val intent = Intent("PRESET_CHANGED").apply {
            putExtra(PRESET, preset)
        }
        sendBroadcast(intent)
        finish()
    }

    companion object {
        private const val PRESET = "PRESET"
        fun getIntent(context: Context, preset: Int) =
            Intent(context, VideoPresetsActivity::class.java).apply {
                putExtra(PRESET, preset)
            }
    }
}
