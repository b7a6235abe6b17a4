/*
 * Builds the video remote control screen from a top panel and a d-pad child view model, which
 * share the same lifecycle owner, device and camera status source. It listens to both children and
 * to the control components. It routes d-pad enable requests to the d-pad model, and resume and
 * video mode updates to the top panel. Feedback requests and no-stream popups go up to the outer
 * remote control listener.
 */
package com.britetix.moments.ui.home.videopage.remotecontrol

import androidx.lifecycle.LifecycleOwner
import com.britetix.moments.R
import com.britetix.moments.headset.HeadsetRepo
import com.britetix.moments.ui.customviews.FeedbackComponentData
import com.britetix.moments.ui.util.ResourceProvider
import com.britetix.moments.ui.util.viewmodels.BaseViewModel
import com.britetix.jabracollaboration.livedata.JCCameraStatusLiveData
import com.britetix.jabracollaboration.device.JCDevice
import com.britetix.jabracollaboration.feature.JCBLEVideoFeature

class VideoContentViewModel(
    val lifecycleOwner: LifecycleOwner,
    jcDevice: JCDevice,
    resourceProvider: ResourceProvider,
    headsetRepo: HeadsetRepo,
    jcCameraStatusLiveData: JCCameraStatusLiveData,
    private val listener: VideoRemoteControlViewModel.Listener
) : BaseViewModel(),
    VideoRemoteControlTopPanelViewModel.Listener,
    DpadControlViewModel.Listener,
    VideoControlComponentViewModel.Listener {

    /**
     * Passes itself twice, as panel listener and as control component listener, so component
     * events raised inside the top panel end up in this class.
     */
    private val videoRemoteControlTopPanelViewModel = VideoRemoteControlTopPanelViewModel(
        lifecycleOwner = lifecycleOwner,
        resourceProvider = resourceProvider,
        headsetRepo = headsetRepo,
        jcDevice = jcDevice,
        jcCameraStatusLiveData = jcCameraStatusLiveData,
        listener = this,
        videoControlComponentListener = this
    )
    private val dpadControlViewModel =
        DpadControlViewModel(
            lifecycleOwner = lifecycleOwner,
            jcDevice = jcDevice,
            jcCameraStatusLiveData = jcCameraStatusLiveData,
            resourceProvider = resourceProvider,
            listener = this
        )
    /**
     * Gets the outer listener directly, so about clicks skip this container.
     */
    val videoAboutControlViewModel =
        VideoAboutControlViewModel(jcDevice, resourceProvider, listener)

    fun getDpadControlViewModel() = dpadControlViewModel

    override fun setDpadEnabled(enable: Boolean) {
        dpadControlViewModel.setDpadState(enable)
    }

    override fun showFeedbackComponent(feedbackComponentData: FeedbackComponentData) {
        listener.openFeedback(feedbackComponentData)
    }

    override fun showPopupForNoVideoStream() {
        listener.showPopupForNoVideoStream()
    }

    fun getVideoRemoteControlTopPanelViewModel() = videoRemoteControlTopPanelViewModel

    /**
     * Calls the base resume first, then lets the top panel refresh; the d-pad model gets no resume
     * call from here.
     */
    override fun onResume() {
        super.onResume()
        videoRemoteControlTopPanelViewModel.onResume()
    }

    /**
     * Only forwards; the top panel decides what each video mode means for its controls.
     */
    override fun updateVideoModeState(videoMode: JCBLEVideoFeature.VideoMode) {
        videoRemoteControlTopPanelViewModel.updateVideoModeState(videoMode)
    }

    override val bindingLayoutRes: Int = R.layout.view_video_remote_container
}
