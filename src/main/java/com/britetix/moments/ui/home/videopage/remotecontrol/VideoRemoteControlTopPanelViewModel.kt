/*
 * Drives the top panel of a video remote control, made of two VideoControlComponentViewModel
 * items: one for whiteboard zoom and one for the video mode chosen in settings. Their toggles are
 * kept in step with the device's video feature, and only one of the two is left on at a time.
 * Camera status from JCCameraStatusLiveData sets a streaming flag that gates whiteboard clicks.
 * The first onResume fills the panel from values cached on jcVideoFeature, and later resumes
 * reread the setting from HeadsetRepo and query the device. Device calls run in coroutines on the
 * injected dispatcher, which is main by default.
 */
package com.britetix.moments.ui.home.videopage.remotecontrol

import android.util.Log
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.britetix.moments.R
import com.britetix.moments.analytics.Analytics
import com.britetix.moments.analytics.video.videomodechanged.VideoDeviceVideoModeChangedInsightEvent
import com.britetix.moments.headset.HeadsetRepo
import com.britetix.moments.ui.home.discoverpage.SingleStringWrapper
import com.britetix.moments.ui.home.videopage.remotecontrol.VideoControlComponentViewModel.VideoComponentMode
import com.britetix.moments.ui.util.ResourceProvider
import com.britetix.moments.ui.util.viewmodels.BaseViewModel
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.britetix.jabracollaboration.feature.JCBLEEventFeature.CameraStatus
import com.britetix.jabracollaboration.livedata.JCCameraStatusLiveData
import com.britetix.jabracollaboration.device.JCDevice
import com.britetix.jabracollaboration.feature.JCBLEVideoFeature.VideoMode
import com.britetix.jabracollaboration.feature.JCBLEVideoFeature.StreamMode

class VideoRemoteControlTopPanelViewModel(
    private val lifecycleOwner: LifecycleOwner,
    private val resourceProvider: ResourceProvider,
    private val headsetRepo: HeadsetRepo,
    private val jcDevice: JCDevice,
    private val jcCameraStatusLiveData: JCCameraStatusLiveData,
    private val listener: Listener,
    private val videoControlComponentListener: VideoControlComponentViewModel.Listener,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Main,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseViewModel() {

    /**
     * Implemented by the host; receives false while whiteboard zoom is on and true when it is
     * turned off.
     */
    interface Listener {
        fun setDpadEnabled(enable: Boolean)
    }

    /**
     * Written only by the camera status observer. It starts false, so whiteboard clicks before the
     * first status arrives show the no-video-stream popup.
     */
    private var isStreaming = false
    /**
     * Assigned inside getVideoComponentModeForVideoMode during init, so every later read sees a
     * value.
     */
    private lateinit var videoModeSetting: VideoMode

    /**
     * Last video mode reported by the device or its cache, written in updateVideoModeState.
     */
    private var currentVideoMode: VideoMode? = null

    /**
     * False until the first onResume completes; selects the cached path or the device-query path
     * there.
     */
    private var refreshVideoSetup = false

    /**
     * Null until updateSecondStreamMode runs. Null is not DISABLED, so updateWhiteboardDescription
     * treats it like an active second stream.
     */
    private var secondStreamMode: StreamMode? = null
    /**
     * Seeded from the cached whiteboardSupport, with null read as false; updateWhiteboardSetup
     * later overwrites it with the device's answer.
     */
    private val whiteboardSupported = ObservableBoolean(jcDevice.jcVideoFeature.whiteboardSupport ?: false)
    /**
     * Flipped on every updateWhiteboardDescription call, so repeated clicks show and hide the
     * text.
     */
    val showDescription = ObservableBoolean(false)
    val descriptionText = ObservableField<SingleStringWrapper>()

    private val analytics: Analytics = Analytics

    /**
     * Counts both video-only and video-with-audio streaming as streaming; every other status
     * clears the flag.
     */
    private val jcCameraStatusLiveDataObserver = Observer<CameraStatus> {
        isStreaming = it == CameraStatus.VIDEO_STREAMING ||
            it == CameraStatus.VIDEO_AND_AUDIO_STREAMING
    }
    /**
     * Built by a property initializer, before init runs, so its first mode comes from the cached
     * whiteboardSupport. In the click handler, a toggle click goes to whiteboardToggleClicked and
     * any other click opens the description, but only while streaming.
     */
    val whiteboardComponentViewModel = VideoControlComponentViewModel(
        jcDevice = jcDevice,
        ioDispatcher = ioDispatcher,
        lifecycleOwner = lifecycleOwner,
        resourceProvider = resourceProvider,
        mode = getVideoComponentModeForWhiteboard(),
        jcCameraStatusLiveData = jcCameraStatusLiveData,
        listener = videoControlComponentListener,
        onItemClicked = { enable, toggle ->
            if (isStreaming) {
                if (toggle) {
                    whiteboardToggleClicked(enable)
                } else {
                    updateWhiteboardDescription()
                }
            } else {
                videoControlComponentListener.showPopupForNoVideoStream()
            }
        }
    )

    /**
     * Assigned in init; its click handler does not check isStreaming.
     */
    var videoModeComponentViewModel: VideoControlComponentViewModel

    /**
     * A failed query is only logged, so the toggle and the D-pad keep their previous state.
     */
    private suspend fun updateWhiteboardZoomStateFromDevice() {
        jcDevice.jcVideoFeature.isWhiteboardZoomEnabled().fold(
            onSuccess = { whiteboardIsEnable ->
                updateWhiteboardZoomState(whiteboardIsEnable)
            },
            onFailure = { t ->
                Log.e("BritetixCollaboration", "updateWhiteboardZoomStateFromDevice failure: ${t.message}")
            }
        )
    }

    /**
     * Whiteboard zoom and the D-pad are opposites: true turns the toggle on and calls
     * setDpadEnabled(false).
     */
    private fun updateWhiteboardZoomState(whiteboardIsEnable: Boolean) {
        whiteboardComponentViewModel.updateToggle(whiteboardIsEnable)
        listener.setDpadEnabled(!whiteboardIsEnable)
    }

    /**
     * Same mapping as getVideoComponentModeForVideoMode, but applied to the existing component so
     * a setting changed elsewhere shows up on resume.
     */
    private fun updateVideoModeFromSetting() {
        videoModeSetting =
            headsetRepo.getVideoModeSetting(jcDevice.uniqueId.toString())
        val videoComponentModeForVideoMode = when (videoModeSetting) {
            VideoMode.VIRTUAL_DIRECTOR -> VideoComponentMode.VIRTUAL_DIRECTOR
            else -> VideoComponentMode.INTELLIGENT_ZOOM
        }
        videoModeComponentViewModel.updateMode(videoComponentModeForVideoMode)
    }

    private suspend fun updateVideoModeStatusFromDevice() {
        jcDevice.jcVideoFeature.getVideoMode().fold(
            onSuccess = { state: VideoMode ->
                updateVideoModeState(state)
            },
            onFailure = { t ->
                Log.e("BritetixCollaboration", "updateVideoModeStatusFromDevice failure: ${t.message}")
            }
        )
    }

    /**
     * The toggle is on only when the device's mode equals the user's setting. For example, with
     * the setting VIRTUAL_DIRECTOR and the device reporting any other mode, it turns off. The
     * UNKNOWN fallback from onResume turns it off unless the setting is also UNKNOWN.
     */
    fun updateVideoModeState(videoMode: VideoMode) {
        currentVideoMode = videoMode
        videoModeComponentViewModel.updateToggle(
            videoMode == videoModeSetting
        )
    }

    /**
     * Has the side effect of setting videoModeSetting, which init relies on before the component
     * exists.
     */
    private fun getVideoComponentModeForVideoMode(): VideoComponentMode {
        videoModeSetting =
            headsetRepo.getVideoModeSetting(jcDevice.uniqueId.toString())
        return when (videoModeSetting) {
            VideoMode.VIRTUAL_DIRECTOR -> VideoComponentMode.VIRTUAL_DIRECTOR
            else -> VideoComponentMode.INTELLIGENT_ZOOM
        }
    }

    /**
     * Both null and false from the cached flag give WHITEBOARD_NOT_AVAILABLE.
     */
    private fun getVideoComponentModeForWhiteboard(): VideoComponentMode {
        return if (jcDevice.jcVideoFeature
            .whiteboardSupport == true
        ) {
            VideoComponentMode.WHITEBOARD
        } else {
            VideoComponentMode.WHITEBOARD_NOT_AVAILABLE
        }
    }

    private suspend fun updateSecondStreamModeFromDevice() {
        jcDevice.jcVideoFeature.getSecondVideoStreamMode().fold(
            onSuccess = { streamMode ->
                updateSecondStreamMode(streamMode)
            },
            onFailure = { t ->
                Log.e("BritetixCollaboration", "updateSecondStreamMode failure: ${t.message}")
            }
        )
    }

    /**
     * Logs analytics on every call, including the cached value on the first resume. With a second
     * stream active and whiteboard supported, the switch is hidden and an info icon shown;
     * otherwise the switch is made visible again.
     */
    private fun updateSecondStreamMode(streamMode: StreamMode) {
        analytics.logVideoDeviceDualStreamChanged(streamMode)
        secondStreamMode = streamMode
        if (streamMode != StreamMode.DISABLED && whiteboardSupported.get()) {
            whiteboardComponentViewModel.icon.set(
                resourceProvider.getDrawable(
                    R.drawable.more_info_here
                )
            )
            whiteboardComponentViewModel.switchVisible.set(false)
        } else {
            whiteboardComponentViewModel.switchVisible.set(true)
        }
    }

    /**
     * The device's answer replaces both the support flag and the component mode. Zoom state is
     * fetched only when whiteboard is supported.
     */
    private suspend fun updateWhiteboardSetup() {
        jcDevice.jcVideoFeature.isWhiteboardSupported().fold(
            onSuccess = { whiteboardIsCanvas ->
                whiteboardSupported.set(whiteboardIsCanvas)
                val mode = if (whiteboardIsCanvas) {
                    VideoComponentMode.WHITEBOARD
                } else {
                    VideoComponentMode.WHITEBOARD_NOT_AVAILABLE
                }
                whiteboardComponentViewModel.updateMode(mode)
                if (whiteboardIsCanvas) {
                    updateWhiteboardZoomStateFromDevice()
                }
            },
            onFailure = { t ->
                Log.e("BritetixCollaboration", "updateWhiteboardSetup failure: ${t.message}")
            }
        )
    }

    /**
     * Shows the dual-stream explanation when a second stream is not DISABLED (null included) and
     * whiteboard is supported; otherwise it shows setup instructions.
     */
    private fun updateWhiteboardDescription() {
        if (secondStreamMode != StreamMode.DISABLED && whiteboardSupported.get()) {
            descriptionText.set(SingleStringWrapper(R.string.v_wb_disable_for_dual_stream))
        } else {
            descriptionText.set(SingleStringWrapper(R.string.v_how_to_set_up_wb))
        }
        showDescription.set(!showDescription.get())
    }

    /**
     * On a device without whiteboard support, the click only toggles the description.
     */
    private fun whiteboardToggleClicked(newState: Boolean) {
        if (whiteboardSupported.get()) {
            if (newState) {
                // Analytics is logged before the device call, so it is recorded even if enabling
                // fails.
                analytics.logVideoModeChanged(VideoDeviceVideoModeChangedInsightEvent.VideoMode.WHITEBOARD)
                CoroutineScope(dispatcher).launch {
                    enableWhiteboardZoom()
                        .onSuccess {
                            listener.setDpadEnabled(false)
                            // Whiteboard zoom and video mode are exclusive, so a successful enable
                            // switches the video mode toggle off.
                            videoModeComponentViewModel.updateToggle(false)
                        }
                        .onFailure { t ->
                            Log.e(
                                "BritetixCollaboration",
                                "whiteboardToggleClicked enableWhiteboardZoom failure: ${t.message}"
                            )
                        }
                }
            } else {
                // Disable Whiteboard
                CoroutineScope(dispatcher).launch {
                    jcDevice.jcVideoFeature.setWhiteboardZoomState(false)
                        .onSuccess {
                            // Disabling only re-enables the D-pad; the video mode toggle is left
                            // as it is.
                            listener.setDpadEnabled(true)
                        }
                        .onFailure { t ->
                            Log.e("BritetixCollaboration", "disableWhiteboard failure: ${t.message}")
                        }
                }
            }
        } else {
            updateWhiteboardDescription()
        }
    }

    /**
     * Sends the user's configured mode with the requested state. Only a successful enable logs
     * analytics and clears an active whiteboard toggle, restoring the D-pad; a successful disable
     * changes nothing else.
     */
    private fun videoModeToggleClicked(newState: Boolean) {
        CoroutineScope(dispatcher).launch {
            jcDevice.jcVideoFeature
                .toggleVideoMode(newState, videoModeSetting)
                .onSuccess {
                    if (newState) {
                        analytics.logVideoModeChanged(videoModeSetting)
                        if (whiteboardComponentViewModel.isEnabled()) {
                            whiteboardComponentViewModel.updateToggle(false)
                            listener.setDpadEnabled(true)
                        }
                    }
                }
                .onFailure { t ->
                    Log.e("BritetixCollaboration", "videoModeToggleClicked failure: ${t.message}")
                }
        }
    }

    /**
     * Bridges the device call onto the IO dispatcher and suspends the caller until it finishes.
     * Each branch resumes the continuation exactly once, passing the Result so that the caller's
     * onSuccess and onFailure run back on its own dispatcher.
     */
    private suspend fun enableWhiteboardZoom(): Result<Unit> = suspendCoroutine { continuation ->
        CoroutineScope(ioDispatcher).launch {
            jcDevice.jcVideoFeature.setWhiteboardZoomState(true)
                .onSuccess {
                    continuation.resume(Result.success(Unit))
                }
                .onFailure { t ->
                    Log.e(
                        "BritetixCollaboration",
                        "enableWhiteboardZoom setWhiteboardZoomState failure: ${t.message}"
                    )
                    continuation.resume(Result.failure(t))
                }
        }
    }

    override val bindingLayoutRes: Int = R.layout.view_video_remote_control_top_panel

    /**
     * The first resume uses cached values with the defaults false, UNKNOWN and DISABLED, then sets
     * the flag and returns without querying the device.
     */
    override fun onResume() {
        super.onResume()
        CoroutineScope(dispatcher).launch {
            if (!refreshVideoSetup) {
                updateWhiteboardZoomState(jcDevice.jcVideoFeature.whiteboardZoomOn ?: false)
                updateVideoModeState(jcDevice.jcVideoFeature.videoMode ?: VideoMode.UNKNOWN)
                updateSecondStreamMode(jcDevice.jcVideoFeature.secondVideoStreamMode ?: StreamMode.DISABLED)
                refreshVideoSetup = true
                return@launch
            }
            // The setting is reread first so that updateVideoModeState compares against it. The
            // whiteboard setup runs before the stream mode query so that whiteboardSupported holds
            // the device's answer when switch visibility is decided. These calls run one after
            // another.
            updateVideoModeFromSetting()
            updateWhiteboardSetup()
            updateVideoModeStatusFromDevice()
            updateSecondStreamModeFromDevice()
        }
    }

    /**
     * Runs after the property initializers, so the observer and the whiteboard component already
     * exist here.
     */
    init {
        videoModeComponentViewModel = VideoControlComponentViewModel(
            jcDevice = jcDevice,
            ioDispatcher = ioDispatcher,
            lifecycleOwner = lifecycleOwner,
            resourceProvider = resourceProvider,
            mode = getVideoComponentModeForVideoMode(),
            jcCameraStatusLiveData = jcCameraStatusLiveData,
            listener = videoControlComponentListener,
            onItemClicked = { enable, toggle ->
                if (toggle) {
                    videoModeToggleClicked(enable)
                } else {
                    videoControlComponentListener.showPopupForNoVideoStream()
                }
            }
        )

        // Bound to lifecycleOwner, so LiveData delivers status only while the owner is active and
        // drops the observer when it is destroyed.
        jcCameraStatusLiveData.observe(lifecycleOwner, jcCameraStatusLiveDataObserver)
    }
}
