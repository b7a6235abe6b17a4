/*
 * Drives the remote-control screen for one device. It owns a VideoContentViewModel that receives
 * the start, stop and resume calls, and it turns camera status updates into streamingOn or
 * streamingOff calls on the listener. Going back disconnects the device, waiting at most five
 * seconds, and then asks the listener to close the screen. A manager listener is attached in
 * onResume and removed in onPause.
 */
package com.britetix.moments.ui.home.videopage.remotecontrol

import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.britetix.moments.R
import com.britetix.moments.headset.HeadsetRepo
import com.britetix.moments.ui.customviews.FeedbackComponentData
import com.britetix.moments.ui.util.ResourceProvider
import com.britetix.moments.ui.util.viewmodels.LifecycleViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import com.britetix.jabracollaboration.feature.JCBLEEventFeature
import com.britetix.jabracollaboration.livedata.JCCameraStatusLiveData
import com.britetix.jabracollaboration.device.JCDevice
import com.britetix.jabracollaboration.communication.JCManager

class VideoRemoteControlViewModel(
    val lifecycleOwner: LifecycleOwner,
    val jcDevice: JCDevice,
    val jcManager: JCManager,
    val resourceProvider: ResourceProvider,
    val headsetRepo: HeadsetRepo,
    val jcCameraStatusLiveData: JCCameraStatusLiveData,
    val listener: Listener,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default

) : LifecycleViewModel(lifecycleOwner) {
    /**
     * The owner must also be a Context, and updateStreamingState casts it further to Activity; any
     * other owner fails with ClassCastException.
     */
    private val context: Context = lifecycleOwner as Context

    val videoContentViewModel: VideoContentViewModel = VideoContentViewModel(
        lifecycleOwner,
        jcDevice,
        resourceProvider,
        headsetRepo,
        jcCameraStatusLiveData,
        listener
    )

    fun onBackClicked() {
        disconnectAndCloseScreen()
    }
    interface Listener {
        fun streamingOn()
        fun openFeedback(feedbackComponentData: FeedbackComponentData)
        fun openAbout()
        fun onCloseScreen ()
        fun streamingOff()
        fun showPopupForNoVideoStream()
    }

    override fun onPause() {
        super.onPause()
        // Clears the listener set in onResume, so it stays attached only while the screen is
        // resumed.
        jcManager.setJCManagerListener(null)
    }

    override fun onResume() {
        super.onResume()
        videoContentViewModel.onResume()
        jcManager.setJCManagerListener(jcManagerListener)
    }
    override fun onStart() {
        super.onStart()
        videoContentViewModel.onStart()
    }
    override fun onStop() {
        super.onStop()
        videoContentViewModel.onStop()
    }

    override fun onBackPressed(): Boolean {
        disconnectAndCloseScreen()
        // Returning true consumes the back press; the screen closes later, from
        // disconnectAndCloseScreen.
        return true
    }
    private fun disconnectAndCloseScreen() {
        // The scope is created fresh and is not tied to the lifecycle, so the disconnect keeps
        // running while the screen is finishing.
        CoroutineScope(dispatcher).launch {
            try {
                // A disconnect that runs past 5000 ms is cut off with
                // TimeoutCancellationException, which is logged below.
                withTimeout(5000L) {
                    jcManager.disconnect(context, jcDevice)
                }
            } catch (exception: TimeoutCancellationException) {
                Log.e("BritetixCollaboration", "RemoteVideoControlViewModel::disconnectAndCloseScreen() timeout!")
            } finally {
                // The close request is sent whether the disconnect finishes, times out or throws
                // some other exception.
                listener.onCloseScreen()
            }
        }
    }
    /**
     * Declared above init because initializers run in order; if it came after init, observe would
     * receive a null observer.
     */
    private val jcCameraStatusLiveDataObserver =
        Observer<JCBLEEventFeature.CameraStatus> { mode -> updateStreamingState(this, mode) }

    override val bindingLayoutRes = R.layout.view_video_remote_control_page

    init {
        // Updates arrive only while lifecycleOwner is active, and observation ends when it is
        // destroyed.
        jcCameraStatusLiveData.observe(lifecycleOwner, jcCameraStatusLiveDataObserver)
    }

    companion object {
        private fun updateStreamingState(
            viewModel: VideoRemoteControlViewModel,
            mode: JCBLEEventFeature.CameraStatus
        ) {
            // Updates that arrive while the activity is finishing are dropped, so a closing screen
            // does not rebuild its menu.
            if ((viewModel.lifecycleOwner as Activity).isFinishing) {
                return
            }
            // Only these two modes count as streaming; every other CameraStatus switches settings
            // off.
            if (mode == JCBLEEventFeature.CameraStatus.VIDEO_STREAMING || mode == JCBLEEventFeature.CameraStatus.VIDEO_AND_AUDIO_STREAMING) {
                viewModel.listener.streamingOn()
            } else {
                viewModel.listener.streamingOff()
            }
        }
    }

    private val jcManagerListener: JCManager.JCManagerListener = object : JCManager.JCManagerListener {
        override fun onConnecting(device: JCDevice) {}
        override fun onConnected(device: JCDevice) {}
        override fun onBasicInfoAndSettingsFetched(device: JCDevice) {}
        override fun onDisconnecting(device: JCDevice) {}
        override fun onDisconnected(device: JCDevice) {}
        override fun onError(device: JCDevice) {}
        override fun onCancelled(device: JCDevice) {}
    }
}
