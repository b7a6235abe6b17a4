/*
 * Hosts the video settings page for the active device and shows a confirmation when a preset is
 * saved. At construction it takes the manager's active device, or a new JCBLEDevice if there is
 * none. That one device backs both the camera-status LiveData and the lazily created
 * VideoSettingsViewModel. onCreate reads the binding, which creates the view model, stores the
 * feedback view and registers a receiver for PRESET_CHANGED broadcasts. On each broadcast the
 * receiver shows feedback for the preset and logs an analytics event. onStart observes the camera
 * status and closes the screen as soon as the camera is not streaming video.
 */
package com.britetix.moments.ui.home.videopage.settings

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.lifecycle.Observer
import com.britetix.jabracollaboration.device.JCBLEDevice
import com.britetix.moments.R
import com.britetix.moments.analytics.Analytics
import com.britetix.moments.analytics.video.presetselected.VideoDevicePresetSelectedInsightEvent
import com.britetix.moments.databinding.ViewVideoSettingsPageBinding
import com.britetix.moments.ui.customviews.FeedbackComponentData
import com.britetix.moments.ui.customviews.FeedbackComponentDuration
import com.britetix.moments.ui.customviews.FeedbackComponentView
import com.britetix.moments.ui.util.ResourceProvider
import com.britetix.moments.ui.util.activities.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import com.britetix.jabracollaboration.feature.JCBLEEventFeature
import com.britetix.jabracollaboration.device.JCDevice
import unnamed.DeviceStateController
import com.britetix.jabracollaboration.livedata.JCCameraStatusLiveData
import androidx.core.content.ContextCompat

@AndroidEntryPoint
class VideoSettingsActivity :
    Hilt_VideoSettingsActivity(),
    VideoSettingsViewModel.Listener {
    /**
     * Evaluated once per activity instance, so a change of active device afterwards is not picked
     * up by this screen.
     */
    private var jcDevice: JCDevice = DeviceStateController.jcManager.activeDevice ?: JCBLEDevice()
    private val jcCameraStatusLiveData = JCCameraStatusLiveData(jcDevice)
    private val analytics = Analytics

    private val jcCameraStatusLiveDataObserver =
        Observer<JCBLEEventFeature.CameraStatus> { cameraStatusMode ->
            // Leave the screen once the camera no longer streams video
            if (!isFinishing && cameraStatusMode != JCBLEEventFeature.CameraStatus.VIDEO_STREAMING &&
                cameraStatusMode != JCBLEEventFeature.CameraStatus.VIDEO_AND_AUDIO_STREAMING
            ) {
                finish()
            }
        }

    /**
     * Only the receiver assigns this, for presets 0 and 1; any other preset reuses the text from
     * the previous broadcast.
     */
    private lateinit var description: String
    private lateinit var feedbackComponentView: FeedbackComponentView
    /**
     * Stays -1 until a broadcast for preset 0 or 1 arrives.
     */
    private var feedbackIcon: Int = -1
    val resourceProvider: ResourceProvider = ResourceProvider()

    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(
            context: Context,
            intent: Intent,
        ) {
            // The action string has to match the IntentFilter registered in onCreate.
            if (intent.action == "PRESET_CHANGED") {
                // A broadcast without the PRESET extra yields -1, which falls through to the
                // CUSTOM_NAME analytics case below.
                val selectedPreset = intent.getIntExtra("PRESET", -1)
                // Hides any feedback still on screen so the new message replaces it instead of
                // stacking.
                feedbackComponentView.hideFeedbackComponent()

                when (selectedPreset) {
                    0 -> {
                        feedbackIcon = R.drawable.ic_v_preset_preset1_icon
                        description = resourceProvider.getString(R.string.v_preset1_saved_feedback)
                    }

                    1 -> {
                        feedbackIcon = R.drawable.ic_v_preset_preset2_icon
                        description = resourceProvider.getString(R.string.v_preset2_saved_feedback)
                    }
                }
                val data = FeedbackComponentData(
                    description,
                    feedbackIcon,
                    FeedbackComponentDuration.SHORT,
                )
                feedbackComponentView.showFeedbackComponent(data)

                // For example, PRESET=1 logs TWO, while -1 or 5 logs CUSTOM_NAME.
                val preset = when (selectedPreset) {
                    0 -> VideoDevicePresetSelectedInsightEvent.Preset.ONE
                    1 -> VideoDevicePresetSelectedInsightEvent.Preset.TWO
                    else -> VideoDevicePresetSelectedInsightEvent.Preset.CUSTOM_NAME
                }
                analytics.logVideoDevicePresetEdited(preset)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading viewModel here triggers its lazy creation after super.onCreate has run.
        val binding = viewModel.binding
        // The cast assumes the layout built from view_video_settings_page produces a
        // ViewVideoSettingsPageBinding. The receiver reads this field, so it is set before the
        // receiver is registered.
        feedbackComponentView = (binding as ViewVideoSettingsPageBinding).feedbackComponent

        val intentFilter = IntentFilter("PRESET_CHANGED")
        // RECEIVER_NOT_EXPORTED keeps broadcasts sent by other apps from reaching this receiver.
        ContextCompat.registerReceiver(this, broadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED)
    }

    override fun onStart() {
        super.onStart()
        // LiveData ignores a repeated observe call with the same observer and owner, so returning
        // to onStart does not add a second observer.
        jcCameraStatusLiveData.observe(this, jcCameraStatusLiveDataObserver)
    }

    /**
     * Built on first access, which happens in onCreate, with this activity as both the lifecycle
     * owner and the listener.
     */
    override val viewModel: VideoSettingsViewModel by lazy {
        VideoSettingsViewModel(
            this,
            jcDevice = jcDevice,
            resourceProvider = ResourceProvider(),
            listener = this,
            headsetRepo = headsetRepo,
        )
    }

    override fun extractIntentData(intent: Intent) {
        // nothing here
    }

    override fun closeScreen() {
        finishActivity()
    }

    /**
     * The index is the one passed by the tapped row in VideoPresetsViewModel.
     */
    override fun openPresetController(selectedPreset: Int) {
        launchActivity(VideoPresetsActivity.getIntent(this, selectedPreset))
    }

    companion object {
        fun getIntent(context: Context) = Intent(context, VideoSettingsActivity::class.java)
    }
}
