package com.britetix.moments.ui.home.videopage.settings

import android.util.Log
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import com.britetix.moments.R
import com.britetix.moments.ui.util.viewmodels.LifecycleViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import unnamed.DeviceConfig
import unnamed.WhiteboardCameraController.PanTiltSpeed

class AutomaticZoomSensitivityViewModel(
    lifecycleOwner: LifecycleOwner,
    private val jcDevice: DeviceConfig,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Main
) : LifecycleViewModel(lifecycleOwner) {

    private val selectedState = ObservableField<AutomaticZoomSpeed>()
    override val bindingLayoutRes = R.layout.view_video_automatic_zoom_sensitivity

    init {
        updateAutomaticZoomLatency()
    }

    /**
     * Reads the device's current speed and mirrors it into selectedState. On failure it only logs,
     * so selectedState stays null.
     */
    private fun updateAutomaticZoomLatency() {
        CoroutineScope(dispatcher).launch {
            jcDevice.streamingClient.pause()
                .onFailure {
                    Log.e("BritetixCollaboration", "updateAutomaticZoomLatency failure: ${it.message}")
                }.onSuccess {
                    // Each PanTiltSpeed maps to the AutomaticZoomSpeed of the same name.
                    when (it) {
                        PanTiltSpeed.FASTEST -> selectedState.set(AutomaticZoomSpeed.FASTEST)
                        PanTiltSpeed.FASTER -> selectedState.set(AutomaticZoomSpeed.FASTER)
                        PanTiltSpeed.MEDIUM -> selectedState.set(AutomaticZoomSpeed.MEDIUM)
                        PanTiltSpeed.SLOWER -> selectedState.set(AutomaticZoomSpeed.SLOWER)
                        PanTiltSpeed.SLOWEST -> selectedState.set(AutomaticZoomSpeed.SLOWEST)
                    }
                }
        }
    }

    fun getSelectedState(): ObservableField<AutomaticZoomSpeed> {
        return selectedState
    }

    fun onStateChanged(
        state: AutomaticZoomSpeed
    ) {
        // selectedState is not updated here, and the result of handleAction is not checked.
        CoroutineScope(dispatcher).launch {
            when (state) {
                AutomaticZoomSpeed.FASTEST
                    -> jcDevice.streamingClient.handleAction(PanTiltSpeed.FASTEST)
                AutomaticZoomSpeed.FASTER
                    -> jcDevice.streamingClient.handleAction(PanTiltSpeed.FASTER)
                AutomaticZoomSpeed.MEDIUM
                    -> jcDevice.streamingClient.handleAction(PanTiltSpeed.MEDIUM)
                AutomaticZoomSpeed.SLOWER
                    -> jcDevice.streamingClient.handleAction(PanTiltSpeed.SLOWER)
                AutomaticZoomSpeed.SLOWEST
                    -> jcDevice.streamingClient.handleAction(PanTiltSpeed.SLOWEST)
            }
        }
    }

    /**
     * Declared from slowest to fastest, so the ordinal grows with speed.
     */
    enum class AutomaticZoomSpeed {
        SLOWEST, SLOWER, MEDIUM, FASTER, FASTEST
    }
}
