/*
 * Turns presses and releases on a remote-control pad into camera and audio commands for a
 * connected video device, and exposes observable flags that the bound layout reads to show which
 * button is pressed. A camera-status live data source sets allButtonsDisabled, and updateUI
 * combines it with the state given to setDpadState to produce enabled. Pan, tilt and zoom commands
 * first await switchToFullScreenMode and then send the movement; each release sends a matching
 * stop. Volume buttons resend their command while held by polling their own flag. Device commands
 * run on the IO dispatcher, and any failure is logged without stopping the rest of the sequence.
 */
package com.britetix.moments.ui.home.videopage.remotecontrol

import android.app.Activity
import android.util.Log
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.britetix.moments.R
import com.britetix.moments.analytics.Analytics
import com.britetix.moments.analytics.video.presetselected.VideoDevicePresetSelectedInsightEvent.Preset
import com.britetix.moments.analytics.video.volumeadjusted.VideoDeviceVolumeAdjustedInsightEvent.UpDownAction
import com.britetix.moments.app.meta.FeatureToggles
import com.britetix.moments.ui.bindings.ImageViewBindings.OnImageViewButtonClickListener
import com.britetix.moments.ui.customviews.FeedbackComponentData
import com.britetix.moments.ui.customviews.FeedbackComponentDuration
import com.britetix.moments.ui.util.ResourceProvider
import com.britetix.moments.ui.util.viewmodels.BaseViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import com.britetix.jabracollaboration.feature.JCBLEEventFeature.CameraStatus
import com.britetix.jabracollaboration.livedata.JCCameraStatusLiveData
import com.britetix.jabracollaboration.device.JCDevice
import com.britetix.jabracollaboration.feature.JCBLEVideoFeature.CameraDirection
import com.britetix.jabracollaboration.feature.JCBLEVideoFeature.PresetEvent
import com.britetix.jabracollaboration.feature.JCBLEVideoFeature.VideoMode
import com.britetix.jabracollaboration.feature.JCBLEVideoFeature.VolumeEvent
import com.britetix.jabracollaboration.feature.JCBLEVideoFeature.ZoomDirection

class DpadControlViewModel(

    private val lifecycleOwner: LifecycleOwner,
    private val jcDevice: JCDevice,
    private val jcCameraStatusLiveData: JCCameraStatusLiveData,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Main,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val resourceProvider: ResourceProvider,
    private val listener: Listener,
    private val analytics: Analytics = Analytics

) : BaseViewModel() {

    /**
     * Press-highlight flags. Press sets them and release clears them; mute and volume clear theirs
     * 1000 ms after release.
     */
    val showFeedbackOnClickMute = ObservableBoolean(false)
    val showFeedbackOnClickLowerVolume = ObservableBoolean(false)
    val showFeedbackOnClickRaiseVolume = ObservableBoolean(false)
    val showFeedbackOnClickUp = ObservableBoolean(false)
    val showFeedbackOnClickDown = ObservableBoolean(false)
    val showFeedbackOnClickLeft = ObservableBoolean(false)
    val showFeedbackOnClickRight = ObservableBoolean(false)
    val showFeedbackOnClickZoomIn = ObservableBoolean(false)
    val showFeedbackOnClickZoomOut = ObservableBoolean(false)
    val showFeedbackOnClickPresetOne = ObservableBoolean(false)
    val showFeedbackOnClickPresetTwo = ObservableBoolean(false)
    /**
     * Both toggles are read only once, at construction, so later toggle changes do not reach this
     * instance.
     */
    val presetFeatureEnabled = ObservableBoolean(FeatureToggles.UiFeatures.videoPresetEnabled())
    val audioFeatureEnabled = ObservableBoolean(FeatureToggles.UiFeatures.videoAudioControlEnabled())
    /**
     * Besides driving the UI, lowerVolume and raiseVolume are the loop conditions of the
     * repeat-while-held coroutines started on press.
     */
    val lowerVolume = ObservableBoolean(false)
    val raiseVolume = ObservableBoolean(false)
    /**
     * Gates the direction, zoom and preset buttons. Mute and volume check allButtonsDisabled
     * directly, so setDpadState(false) leaves them usable.
     */
    val enabled = ObservableBoolean(true)
    /**
     * Covers a zoom release that arrives before startZoom's coroutine has sent the start command,
     * for example while the full-screen switch is still pending.
     */
    val zoomStopPending = ObservableBoolean(false)
    /**
     * Holds the last value passed to setDpadState, so a camera-status update recomputes enabled
     * without losing it.
     */
    private var enabledState: Boolean = true

    /**
     * True whenever the latest camera status is neither VIDEO_STREAMING nor
     * VIDEO_AND_AUDIO_STREAMING.
     */
    var allButtonsDisabled = ObservableBoolean(false)

    /**
     * Callbacks to the host. showFeedbackComponent and showPopupForNoVideoStream are called on the
     * thread that delivered the touch event. updateVideoModeState is posted to the main
     * dispatcher.
     */
    interface Listener {
        fun showFeedbackComponent(feedbackComponentData: FeedbackComponentData)
        fun showPopupForNoVideoStream()
        fun updateVideoModeState(videoMode: VideoMode)
    }

    /**
     * Mute sends a single command per press, with no repeat. When buttons are disabled, the press
     * does nothing, and the no-stream popup comes from the release instead.
     */
    val onMuteButtonClickListener = object : OnImageViewButtonClickListener {
        override fun onActionDown() {
            if (!allButtonsDisabled.get()) {
                listener.showFeedbackComponent(
                    FeedbackComponentData(
                        resourceProvider.getString(R.string.v_audio_controls_feedback, jcDevice.name.toString()),
                        R.drawable.ic_v_call_microphone_off_icon,
                        FeedbackComponentDuration.SHORT
                    )
                )
                // Clears the other volume highlights so that only the button just pressed stays
                // highlighted.
                hideVolumeFeedback()
                showFeedbackOnClickMute.set(true)
                setVolumeOrMute(VolumeEvent.VOLUME_MUTE)
            }
        }

        // The highlight is cleared on the main dispatcher after one second, so a short tap still
        // shows visible feedback.
        override fun onActionUp() {
            if (!allButtonsDisabled.get()) {
                CoroutineScope(dispatcher).launch {
                    delay(1000)
                    showFeedbackOnClickMute.set(false)
                }
            } else showPopupForNoVideoStream()
        }
    }

    val onLowerVolumeButtonClickListener = object : OnImageViewButtonClickListener {
        override fun onActionDown() {
            if (!allButtonsDisabled.get()) {
                hideVolumeFeedback()
                showFeedbackOnClickLowerVolume.set(true)
                // The flag is set before the loop is launched, so the loop's first check passes.
                lowerVolume.set(true)

                analytics.logVideoDeviceVolumeAdjusted(UpDownAction.DOWN)

                // Sends VOLUME_DOWN every 300 ms until release clears the flag. For example,
                // holding for one second sends at 0, 300, 600 and 900 ms, which is four commands.
                CoroutineScope(dispatcher).launch {
                    while (lowerVolume.get()) {
                        setVolumeOrMute(VolumeEvent.VOLUME_DOWN)
                        delay(300)
                    }
                }
            } else showPopupForNoVideoStream()
        }

        override fun onActionUp() {
            // The lowerVolume check lets a release end the loop even if streaming stopped while
            // the button was held.
            if (!allButtonsDisabled.get() || lowerVolume.get()) {
                CoroutineScope(dispatcher).launch {
                    // The loop flag is cleared at once, but the highlight stays for another
                    // second.
                    lowerVolume.set(false)
                    delay(1000)
                    showFeedbackOnClickLowerVolume.set(false)
                }
            }
        }
    }

    /**
     * Mirrors the lower-volume listener, with VOLUME_UP and raiseVolume.
     */
    val onRaiseVolumeButtonClickListener = object : OnImageViewButtonClickListener {
        override fun onActionDown() {
            if (!allButtonsDisabled.get()) {
                hideVolumeFeedback()
                showFeedbackOnClickRaiseVolume.set(true)
                raiseVolume.set(true)

                analytics.logVideoDeviceVolumeAdjusted(UpDownAction.UP)

                CoroutineScope(dispatcher).launch {
                    while (raiseVolume.get()) {
                        setVolumeOrMute(VolumeEvent.VOLUME_UP)
                        delay(300)
                    }
                }
            } else showPopupForNoVideoStream()
        }

        override fun onActionUp() {
            if (!allButtonsDisabled.get() || raiseVolume.get()) {
                CoroutineScope(dispatcher).launch {
                    raiseVolume.set(false)
                    delay(1000)
                    showFeedbackOnClickRaiseVolume.set(false)
                }
            }
        }
    }

    /**
     * Holding starts a continuous movement through setPanOrTilt, and the release sends
     * stopPanOrTilt.
     */
    val onUpButtonClickListener = object : OnImageViewButtonClickListener {
        override fun onActionDown() {
            if (enabled.get()) {
                showFeedbackOnClickUp.set(true)
                setPanOrTilt(CameraDirection.TILT_UP)
            } else showPopupForNoVideoStream()
        }

        override fun onActionUp() {
            // The highlight check lets a release still stop the camera if enabled turned false
            // mid-press.
            if (enabled.get() || showFeedbackOnClickUp.get()) {
                showFeedbackOnClickUp.set(false)
                stopPanOrTilt()
            }
        }
    }

    /**
     * Follows the same press and release pattern as the up button, with its own highlight flag and
     * direction.
     */
    val onLeftButtonClickListener = object : OnImageViewButtonClickListener {
        override fun onActionDown() {
            if (enabled.get()) {
                showFeedbackOnClickLeft.set(true)
                setPanOrTilt(CameraDirection.PAN_RIGHT)
            } else showPopupForNoVideoStream()
        }

        override fun onActionUp() {
            if (enabled.get() || showFeedbackOnClickLeft.get()) {
                showFeedbackOnClickLeft.set(false)
                stopPanOrTilt()
            }
        }
    }

    val onRightButtonClickListener = object : OnImageViewButtonClickListener {
        override fun onActionDown() {
            if (enabled.get()) {
                showFeedbackOnClickRight.set(true)
                setPanOrTilt(CameraDirection.PAN_LEFT)
            } else showPopupForNoVideoStream()
        }

        override fun onActionUp() {
            if (enabled.get() || showFeedbackOnClickRight.get()) {
                showFeedbackOnClickRight.set(false)
                stopPanOrTilt()
            }
        }
    }

    val onDownButtonClickListener = object : OnImageViewButtonClickListener {
        override fun onActionDown() {
            if (enabled.get()) {
                showFeedbackOnClickDown.set(true)
                setPanOrTilt(CameraDirection.TITL_DOWN)
            } else showPopupForNoVideoStream()
        }

        override fun onActionUp() {
            if (enabled.get() || showFeedbackOnClickDown.get()) {
                showFeedbackOnClickDown.set(false)
                stopPanOrTilt()
            }
        }
    }

    /**
     * The pending stop is cleared on press, so a stop left over from an earlier release cannot cut
     * this zoom short.
     */
    val onZoomInButtonClickListener = object : OnImageViewButtonClickListener {
        override fun onActionDown() {
            if (enabled.get()) {
                showFeedbackOnClickZoomIn.set(true)
                zoomStopPending.set(false)
                startZoom(ZoomDirection.ZOOM_IN)
            } else showPopupForNoVideoStream()
        }

        override fun onActionUp() {
            if (enabled.get() || showFeedbackOnClickZoomIn.get()) {
                showFeedbackOnClickZoomIn.set(false)
                // This is set before stopZoom. If startZoom's coroutine is still waiting, it sees
                // the flag after its start command and sends a second stop, so the zoom cannot
                // keep running.
                zoomStopPending.set(true)
                stopZoom()
            }
        }
    }

    /**
     * Mirrors zoom-in, with ZOOM_OUT and its own highlight flag.
     */
    val onZoomOutButtonClickListener = object : OnImageViewButtonClickListener {
        override fun onActionDown() {
            if (enabled.get()) {
                showFeedbackOnClickZoomOut.set(true)
                zoomStopPending.set(false)
                startZoom(ZoomDirection.ZOOM_OUT)
            } else showPopupForNoVideoStream()
        }

        override fun onActionUp() {
            if (enabled.get() || showFeedbackOnClickZoomOut.get()) {
                showFeedbackOnClickZoomOut.set(false)
                zoomStopPending.set(true)
                stopZoom()
            }
        }
    }

    /**
     * Recall only; this listener never stores a preset. The feedback message and analytics are
     * issued before the device command is queued.
     */
    val onPresetOneClickListener = object : OnImageViewButtonClickListener {
        override fun onActionDown() {
            if (enabled.get()) {
                listener.showFeedbackComponent(
                    FeedbackComponentData(
                        resourceProvider.getString(R.string.v_preset_1_activated_feedback),
                        R.drawable.ic_v_preset_preset1_icon,
                        FeedbackComponentDuration.SHORT
                    )
                )

                analytics.logVideoDevicePresetSelected(Preset.ONE)

                showFeedbackOnClickPresetOne.set(true)
                // Preset slots are zero-based
                recallPreset(0, PresetEvent.PRESET_RECALL)
            } else showPopupForNoVideoStream()
        }

        override fun onActionUp() {
            // The highlight is cleared only while enabled is true.
            if (enabled.get()) showFeedbackOnClickPresetOne.set(false)
        }
    }

    /**
     * Mirrors preset one, using slot index 1.
     */
    val onPresetTwoClickListener = object : OnImageViewButtonClickListener {
        override fun onActionDown() {
            if (enabled.get()) {
                listener.showFeedbackComponent(
                    FeedbackComponentData(
                        resourceProvider.getString(R.string.v_preset_2_activated_feedback),
                        R.drawable.ic_v_preset_preset2_icon,
                        FeedbackComponentDuration.SHORT
                    )
                )

                analytics.logVideoDevicePresetSelected(Preset.TWO)

                showFeedbackOnClickPresetTwo.set(true)
                // Preset slots are zero-based
                recallPreset(1, PresetEvent.PRESET_RECALL)
            } else showPopupForNoVideoStream()
        }

        override fun onActionUp() {
            if (enabled.get()) showFeedbackOnClickPresetTwo.set(false)
        }
    }

    /**
     * Kept in a field so that the same observer instance is the one registered in init.
     */
    private val jcCameraStatusLiveDataObserver = Observer<CameraStatus> { applyCameraStatus(it) }

    init {
        // Registration is tied to lifecycleOwner, so LiveData delivers only while the owner is
        // active and drops the observer when the owner is destroyed.
        jcCameraStatusLiveData.observe(lifecycleOwner, jcCameraStatusLiveDataObserver)
    }

    private fun applyCameraStatus(status: CameraStatus) {
        // The owner is cast to Activity, so it must be one. Status updates that arrive while it is
        // finishing are ignored.
        if (!(lifecycleOwner as Activity).isFinishing) {
            allButtonsDisabled.set(
                status != CameraStatus.VIDEO_STREAMING && status != CameraStatus.VIDEO_AND_AUDIO_STREAMING
            )
            updateUI()
        }
    }

    private fun hideVolumeFeedback() {
        showFeedbackOnClickMute.set(false)
        showFeedbackOnClickLowerVolume.set(false)
        showFeedbackOnClickRaiseVolume.set(false)
    }

    /**
     * preset is the zero-based slot, and presetCommand chooses between store and recall. The call
     * runs on the IO dispatcher.
     */
    private fun recallPreset(preset: Int, presetCommand: PresetEvent) {
        CoroutineScope(ioDispatcher).launch {
            jcDevice.jcVideoFeature.storeOrRecallPreset(preset, presetCommand)
                .onFailure {
                    Log.e(TAG, "recallPreset failure: ${it.message}")
                }
        }
    }

    private fun setPanOrTilt(direction: CameraDirection) {
        // Analytics is logged on the caller's thread, before any device work starts.
        analytics.logVideoDevicePanTilt(direction)
        CoroutineScope(ioDispatcher).launch {
            // The move is sent after the mode switch completes, even if that switch failed.
            switchToFullScreenMode()
                .onFailure {
                    Log.e(TAG, "setPanOrTilt (switchToFullScreenMode) failure: ${it.message}")
                }

            jcDevice.jcVideoFeature.moveCamera(direction)
                .onFailure {
                    Log.e(TAG, "setPanOrTilt failure: ${it.message}")
                }
        }
    }

    /**
     * Each call starts its own coroutine, so a held volume button queues one independent command
     * per loop pass.
     */
    private fun setVolumeOrMute(volumeCommand: VolumeEvent) {
        CoroutineScope(ioDispatcher).launch {
            jcDevice.jcVideoFeature.setVolume(volumeCommand)
                .onFailure {
                    Log.e(TAG, "setVolumeOrMute failure: ${it.message}")
                }
        }
    }

    private fun showPopupForNoVideoStream() {
        listener.showPopupForNoVideoStream()
    }

    /**
     * Runs the same steps as setPanOrTilt, then checks for a release that came in meanwhile.
     */
    private fun startZoom(direction: ZoomDirection) {
        analytics.logVideoDeviceZoom(direction)
        CoroutineScope(ioDispatcher).launch {
            switchToFullScreenMode()
                .onFailure {
                    Log.e(TAG, "startZoom (switchToFullScreenMode) failure: ${it.message}")
                }

            jcDevice.jcVideoFeature.startZoom(direction)
                .onFailure {
                    Log.e(TAG, "startZoom failure: ${it.message}")
                }

            // This is true only if a release came after the press had cleared the flag. Sending
            // stop here and resetting the flag ends the zoom that was just started.
            if (zoomStopPending.get()) {
                stopZoom()
                zoomStopPending.set(false)
            }
        }
    }

    /**
     * Stop is sent without first switching modes, because it only ends a movement already under
     * way.
     */
    private fun stopPanOrTilt() {
        CoroutineScope(ioDispatcher).launch {
            jcDevice.jcVideoFeature.stopPanOrTilt()
                .onFailure {
                    Log.e(TAG, "stopPanOrTilt failure: ${it.message}")
                }
        }
    }

    /**
     * Can be reached twice for one release: once from the listener and once from startZoom when
     * zoomStopPending is set.
     */
    private fun stopZoom() {
        CoroutineScope(ioDispatcher).launch {
            jcDevice.jcVideoFeature.stopZoom()
                .onFailure {
                    Log.e(TAG, "stopZoom failure: ${it.message}")
                }
        }
    }

    /**
     * Bridges the device call into a suspend function. The caller stays suspended until resume is
     * called, either immediately when the device is already FULL_SCREEN, or after the mode change
     * ends in success or failure.
     */
    private suspend fun switchToFullScreenMode(): Result<Unit> = suspendCoroutine { continuation ->
        if (jcDevice.jcVideoFeature.videoMode == VideoMode.FULL_SCREEN) {
            continuation.resume(Result.success(Unit))
        } else {
            CoroutineScope(ioDispatcher).launch {
                analytics.logVideoModeChanged(VideoMode.FULL_SCREEN)

                // fold maps success to Result.success(Unit) and passes any failure through
                // unchanged after logging it.
                val result = jcDevice.jcVideoFeature.setVideoMode(VideoMode.FULL_SCREEN).fold(
                    onSuccess = {
                        CoroutineScope(dispatcher).launch {
                            // Posted to the main dispatcher because the host updates UI state in
                            // response.
                            listener.updateVideoModeState(VideoMode.FULL_SCREEN)
                        }
                        Result.success(Unit)
                    },
                    onFailure = {
                        Log.e(TAG, "switchToFullScreenMode failure: ${it.message}")
                        Result.failure(it)
                    }
                )
                // Resumes the waiting caller exactly once, whatever the result.
                continuation.resume(result)
            }
        }
    }

    /**
     * For example, with enabledState true and a non-streaming status (allButtonsDisabled true),
     * enabled becomes false. Streaming again sets it back to true.
     */
    private fun updateUI() {
        enabled.set(enabledState && !allButtonsDisabled.get())
    }

    /**
     * The layout that binds to this view model's observable fields and listeners.
     */
    override val bindingLayoutRes = R.layout.view_video_controls

    /**
     * Lets the host turn the direction, zoom and preset buttons on or off. A non-streaming camera
     * status still overrides a value of true.
     */
    fun setDpadState(enable: Boolean) {
        enabledState = enable
        updateUI()
    }

    companion object {
        /**
         * Shared by every Log.e call in this class.
         */
        private const val TAG = "BritetixCollaboration"
    }
}
