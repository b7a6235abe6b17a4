/*
 * Drives a camera-control screen that pans, tilts and zooms a connected video device while a
 * button is held, and stores the camera position into one preset slot. Each press-and-release
 * listener sets an observable flag for visual feedback, then calls a helper that launches a new
 * coroutine to send one device command, only logging failures. Because each command runs in its
 * own coroutine, a zoom start and stop can race, so zoomStopPending passes a release seen during
 * the start on to a second stop.
 */
package com.britetix.moments.ui.home.videopage.settings

import android.util.Log
import androidx.databinding.ObservableBoolean
import com.britetix.moments.R
import com.britetix.moments.analytics.Analytics
import com.britetix.moments.ui.bindings.ImageViewBindings
import com.britetix.moments.ui.util.ResourceProvider
import com.britetix.moments.ui.util.viewmodels.BaseViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.britetix.jabracollaboration.device.JCDevice
import com.britetix.jabracollaboration.feature.JCBLEVideoFeature

/**
 * selectedPreset is the slot this screen titles and stores into, and it is fixed for the view
 * model's lifetime.
 */
class VideoPresetsControllerViewModel(
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val jcDevice: JCDevice,
    private val resourceProvider: ResourceProvider,
    private val selectedPreset: Int,
    private val analytics: Analytics = Analytics,
    private val listener: Listener
) : BaseViewModel() {

    /**
     * Each flag is true only between its button's press and release.
     */
    val showFeedbackOnClickUp = ObservableBoolean(false)
    val showFeedbackOnClickDown = ObservableBoolean(false)
    val showFeedbackOnClickLeft = ObservableBoolean(false)
    val showFeedbackOnClickRight = ObservableBoolean(false)
    val showFeedbackOnClickZoomIn = ObservableBoolean(false)
    val showFeedbackOnClickZoomOut = ObservableBoolean(false)
    var title = ""
    /**
     * Set on every zoom release and cleared on every zoom press, then read by startZoom once its
     * start command has returned.
     */
    val zoomStopPending = ObservableBoolean(false)

    override val bindingLayoutRes = R.layout.view_video_presets_controller

    init {
        // Slot 0 maps to the first predefined preset name and slot 1 to the second, while any
        // other value, such as 2 or -1, leaves the title empty.
        title = when (selectedPreset) {
            0 -> resourceProvider.getString(R.string.v_set_video_cam_presets_predefined_preset1)
            1 -> resourceProvider.getString(R.string.v_set_video_cam_presets_predefined_preset2)
            else -> ""
        }
    }

    private fun setPanOrTilt(direction: JCBLEVideoFeature.CameraDirection) {
        // Each call gets a fresh scope, so commands sent one after another have no set order
        // between them and nothing here cancels them.
        CoroutineScope(ioDispatcher).launch {
            jcDevice.jcVideoFeature.moveCamera(direction)
                .onFailure { Log.e("BritetixCollaboration", "setPanOrTilt failure: " + it.message) }
        }
    }

    private fun setPreset(preset: Int, presetCommand: JCBLEVideoFeature.PresetEvent) {
        CoroutineScope(ioDispatcher).launch {
            jcDevice.jcVideoFeature.storeOrRecallPreset(preset, presetCommand)
                .onFailure { Log.e("BritetixCollaboration", "setOrGetPreset failure: " + it.message) }
        }
    }

    private fun startZoom(direction: JCBLEVideoFeature.ZoomDirection) {
        CoroutineScope(ioDispatcher).launch {
            jcDevice.jcVideoFeature.startZoom(direction)
                .onFailure { Log.e("BritetixCollaboration", "startZoom failure: " + it.message) }
            // A release that came in while the zoom was starting stops it now
            if (zoomStopPending.get()) {
                stopZoom()
                zoomStopPending.set(false)
            }
        }
    }

    private fun stopPanOrTilt() {
        CoroutineScope(ioDispatcher).launch {
            jcDevice.jcVideoFeature.stopPanOrTilt()
                .onFailure { Log.e("BritetixCollaboration", "stopPanOrTilt failure: " + it.message) }
        }
    }

    private fun stopZoom() {
        CoroutineScope(ioDispatcher).launch {
            jcDevice.jcVideoFeature.stopZoom()
                .onFailure { Log.e("BritetixCollaboration", "stopZoom failure: " + it.message) }
        }
    }

    fun savePresetClicked() {
        // The listener is told at once, before the store coroutine finishes and whether or not it
        // succeeds.
        setPreset(selectedPreset, JCBLEVideoFeature.PresetEvent.PRESET_STORE)
        listener.showFeedbackComponent(selectedPreset)
    }

    fun closeScreen() {
        listener.closeScreen()
    }

    /**
     * showFeedbackComponent receives the slot that was just stored.
     */
    interface Listener {
        fun showFeedbackComponent(preset: Int)
        fun closeScreen()
    }

    /**
     * A press starts the move and a release stops it. The left, right and down listeners follow
     * the same pattern with their own flags and directions.
     */
    val onUpButtonClickListener = object : ImageViewBindings.OnImageViewButtonClickListener {
        override fun onActionDown() {
            showFeedbackOnClickUp.set(true)
            setPanOrTilt(JCBLEVideoFeature.CameraDirection.TILT_UP)
        }

        override fun onActionUp() {
            showFeedbackOnClickUp.set(false)
            stopPanOrTilt()
        }
    }

    val onLeftButtonClickListener = object : ImageViewBindings.OnImageViewButtonClickListener {
        override fun onActionDown() {
            showFeedbackOnClickLeft.set(true)
            setPanOrTilt(JCBLEVideoFeature.CameraDirection.PAN_RIGHT)
        }

        override fun onActionUp() {
            showFeedbackOnClickLeft.set(false)
            stopPanOrTilt()
        }
    }

    val onRightButtonClickListener = object : ImageViewBindings.OnImageViewButtonClickListener {
        override fun onActionDown() {
            showFeedbackOnClickRight.set(true)
            setPanOrTilt(JCBLEVideoFeature.CameraDirection.PAN_LEFT)
        }

        override fun onActionUp() {
            showFeedbackOnClickRight.set(false)
            stopPanOrTilt()
        }
    }

    val onDownButtonClickListener = object : ImageViewBindings.OnImageViewButtonClickListener {
        override fun onActionDown() {
            showFeedbackOnClickDown.set(true)
            setPanOrTilt(JCBLEVideoFeature.CameraDirection.TITL_DOWN)
        }

        override fun onActionUp() {
            showFeedbackOnClickDown.set(false)
            stopPanOrTilt()
        }
    }

    val onZoomInButtonClickListener = object : ImageViewBindings.OnImageViewButtonClickListener {
        override fun onActionDown() {
            showFeedbackOnClickZoomIn.set(true)
            // This is cleared before the start so that a flag left over from an earlier release
            // cannot stop the new zoom as soon as it begins.
            zoomStopPending.set(false)
            startZoom(JCBLEVideoFeature.ZoomDirection.ZOOM_IN)
        }

        override fun onActionUp() {
            showFeedbackOnClickZoomIn.set(false)
            // This is set before stopZoom so that a start still in flight sees it and sends its
            // own stop.
            zoomStopPending.set(true)
            stopZoom()
        }
    }

    val onZoomOutButtonClickListener = object : ImageViewBindings.OnImageViewButtonClickListener {
        override fun onActionDown() {
            showFeedbackOnClickZoomOut.set(true)
            zoomStopPending.set(false)
            startZoom(JCBLEVideoFeature.ZoomDirection.ZOOM_OUT)
        }

        override fun onActionUp() {
            showFeedbackOnClickZoomOut.set(false)
            zoomStopPending.set(true)
            stopZoom()
        }
    }
}
