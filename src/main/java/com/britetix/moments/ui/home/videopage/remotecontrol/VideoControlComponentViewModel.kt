/*
 * Drives one toggleable camera feature row whose icon, title and switch follow a
 * VideoComponentMode. The switch is enabled only when the mode shows a switch, the camera is
 * streaming video and the switch is visible. updateSwitchState recomputes this after every mode or
 * camera status change. Taps report through onItemClicked as (checked, accepted).
 */
package com.britetix.moments.ui.home.videopage.remotecontrol

import android.app.Activity
import android.util.Log
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.britetix.moments.R
import com.britetix.moments.ui.util.ResourceProvider
import com.britetix.moments.ui.util.viewmodels.BaseViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.britetix.jabracollaboration.feature.JCBLEEventFeature.CameraStatus
import com.britetix.jabracollaboration.livedata.JCCameraStatusLiveData
import com.britetix.jabracollaboration.device.JCDevice

class VideoControlComponentViewModel(
    private val jcDevice: JCDevice,
    ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val lifecycleOwner: LifecycleOwner,
    private val resourceProvider: ResourceProvider,
    var mode: VideoComponentMode,
    private val jcCameraStatusLiveData: JCCameraStatusLiveData,
    private val listener: Listener,
    private val onItemClicked: (Boolean, Boolean) -> Unit
) : BaseViewModel() {

    val switchEnable = ObservableBoolean(false)
    val switchChecked = ObservableBoolean(false)
    val switchVisible = ObservableBoolean(true)
    val title = ObservableField<String>("")
    var icon = ObservableField(
        resourceProvider.getDrawable(R.drawable.ic_v_preset_whiteboard_icon)
    )
    /**
     * Says whether the current mode has a switch at all; only updateMode sets it.
     */
    private var showSwitch = false
    /**
     * Starts false, so before any camera status arrives the switch depends only on mode and
     * visibility.
     */
    private var switchDisabled = false

    private val jcCameraStatusLiveDataObserver = Observer<CameraStatus> {
        onCameraStatusChanged(it)
    }

    init {
        // Runs on the IO dispatcher. If whiteboard zoom reports on while the mode is not
        // WHITEBOARD, the switch is unchecked. A failed query is only logged.
        CoroutineScope(ioDispatcher).launch {
            jcDevice.jcVideoFeature.isWhiteboardZoomEnabled().onSuccess {
                if (it && mode != VideoComponentMode.WHITEBOARD)
                    switchChecked.set(false)
            }.onFailure {
                Log.e("BritetixCollaboration", "isWhiteboardZoomEnabled fetch failure: ${it.message}")
            }
        }
        jcCameraStatusLiveData.observe(lifecycleOwner, jcCameraStatusLiveDataObserver)
        // Sets icon, title and showSwitch for the starting mode.
        updateMode(mode)
    }

    private fun onCameraStatusChanged(streamingMode: CameraStatus) {
        // The owner must be an Activity; status changes that arrive while it is finishing are
        // ignored.
        if ((lifecycleOwner as Activity).isFinishing) return
        // Any status other than VIDEO_STREAMING or VIDEO_AND_AUDIO_STREAMING disables the switch,
        // even in a mode that shows it.
        switchDisabled =
            streamingMode != CameraStatus.VIDEO_STREAMING &&
            streamingMode != CameraStatus.VIDEO_AND_AUDIO_STREAMING
        updateSwitchState()
    }

    private fun updateSwitchState() {
        switchEnable.set(showSwitch && !switchDisabled && switchVisible.get())
    }

    /**
     * Reports an accepted change to off, whether or not the switch is currently enabled.
     */
    fun disableToggle() {
        switchChecked.set(false)
        onItemClicked.invoke(false, true)
    }

    /**
     * A checked switch counts as off while it is disabled.
     */
    fun isEnabled(): Boolean {
        return if (switchEnable.get()) switchChecked.get() else false
    }
    fun onItemToggled() {
        // A refused tap reports (false, false), which the callback can tell apart from an accepted
        // toggle to off, reported as (false, true).
        if (switchEnable.get() && switchVisible.get()) {
            switchChecked.set(!switchChecked.get())
            onItemClicked.invoke(switchChecked.get(), true)
        } else {
            // Switch is disabled or hidden
            onItemClicked.invoke(false, false)
        }
    }

    fun updateMode(mode: VideoComponentMode) {
        when (mode) {
            // Only this mode hides the switch, so it stays disabled whatever the camera status.
            VideoComponentMode.WHITEBOARD_NOT_AVAILABLE -> {
                icon.set(
                    resourceProvider.getDrawable(R.drawable.more_info_here)
                )
                title.set(resourceProvider.getString(R.string.v_focus_on_wb))
                showSwitch = false
                updateSwitchState()
            }
            VideoComponentMode.WHITEBOARD -> {
                icon.set(
                    resourceProvider.getDrawable(R.drawable.ic_v_preset_whiteboard_icon)
                )
                title.set(resourceProvider.getString(R.string.v_focus_on_wb))
                showSwitch = true
                updateSwitchState()
            }
            VideoComponentMode.INTELLIGENT_ZOOM -> {
                icon.set(
                    resourceProvider.getDrawable(R.drawable.ic_v_preset_auto_zoom_icon)
                )
                title.set(resourceProvider.getString(R.string.v_intelligent_zoom))
                showSwitch = true
                updateSwitchState()
            }
            VideoComponentMode.VIRTUAL_DIRECTOR ->{
                icon.set(
                    resourceProvider.getDrawable(R.drawable.ic_v_preset_auto_zoom_icon)
                )
                title.set(resourceProvider.getString(R.string.v_virtual_director))
                showSwitch = true
                updateSwitchState()
            }
        }
    }
    /**
     * Sets the checked state directly, without calling onItemClicked or checking whether the
     * switch is enabled.
     */
    fun updateToggle(result: Boolean) {
        switchChecked.set(result)
    }
    enum class VideoComponentMode {
        WHITEBOARD_NOT_AVAILABLE, WHITEBOARD, INTELLIGENT_ZOOM, VIRTUAL_DIRECTOR
    }
    override val bindingLayoutRes: Int = R.layout.view_video_control_component

    interface Listener {
        fun showPopupForNoVideoStream()
    }
}
