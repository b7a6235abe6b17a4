/*
 * Mirrors the connected device's automatic zoom speed into a bindable field and writes the user's
 * choices back to the device. Construction immediately starts one read of the current speed, which
 * fills selectedState if it succeeds. onStateChanged sends a chosen speed to the device. Both
 * paths launch a fresh coroutine on the injected dispatcher, which is Main unless a caller passes
 * another. They translate name for name between the local enum and the device feature's enum.
 */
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
import com.britetix.jabracollaboration.device.JCDevice
import com.britetix.jabracollaboration.feature.JCBLEVideoFeature

class AutomaticZoomSensitivityViewModel(
    lifecycleOwner: LifecycleOwner,
    private val jcDevice: JCDevice,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Main
) : LifecycleViewModel(lifecycleOwner) {

    /**
     * Stays empty (null) until the initial read succeeds, so a failed read leaves it unset.
     */
    private val selectedState = ObservableField<AutomaticZoomSpeed>()
    override val bindingLayoutRes = R.layout.view_video_automatic_zoom_sensitivity

    init {
        // Runs during construction, so the device read begins as soon as the view model exists.
        updateAutomaticZoomLatency()
    }

    private fun updateAutomaticZoomLatency() {
        CoroutineScope(dispatcher).launch {
            jcDevice.jcVideoFeature.getAutomaticZoomLatency()
                .onFailure {
                    // A failure is only logged, so the field keeps its previous value.
                    Log.e("BritetixCollaboration", "updateAutomaticZoomLatency failure: ${it.message}")
                }.onSuccess {
                    when (it) {
                        JCBLEVideoFeature.AutomaticZoomSpeed.FASTEST -> selectedState.set(AutomaticZoomSpeed.FASTEST)
                        JCBLEVideoFeature.AutomaticZoomSpeed.FASTER -> selectedState.set(AutomaticZoomSpeed.FASTER)
                        JCBLEVideoFeature.AutomaticZoomSpeed.MEDIUM -> selectedState.set(AutomaticZoomSpeed.MEDIUM)
                        JCBLEVideoFeature.AutomaticZoomSpeed.SLOWER -> selectedState.set(AutomaticZoomSpeed.SLOWER)
                        JCBLEVideoFeature.AutomaticZoomSpeed.SLOWEST -> selectedState.set(AutomaticZoomSpeed.SLOWEST)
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
        // The setter's result is not inspected and selectedState is not written here. For example,
        // choosing SLOWER sends SLOWER to the device without touching the field.
        CoroutineScope(dispatcher).launch {
            when (state) {
                AutomaticZoomSpeed.FASTEST
                    -> jcDevice.jcVideoFeature.setAutomaticZoomLatency(JCBLEVideoFeature.AutomaticZoomSpeed.FASTEST)
                AutomaticZoomSpeed.FASTER
                    -> jcDevice.jcVideoFeature.setAutomaticZoomLatency(JCBLEVideoFeature.AutomaticZoomSpeed.FASTER)
                AutomaticZoomSpeed.MEDIUM
                    -> jcDevice.jcVideoFeature.setAutomaticZoomLatency(JCBLEVideoFeature.AutomaticZoomSpeed.MEDIUM)
                AutomaticZoomSpeed.SLOWER
                    -> jcDevice.jcVideoFeature.setAutomaticZoomLatency(JCBLEVideoFeature.AutomaticZoomSpeed.SLOWER)
                AutomaticZoomSpeed.SLOWEST
                    -> jcDevice.jcVideoFeature.setAutomaticZoomLatency(JCBLEVideoFeature.AutomaticZoomSpeed.SLOWEST)
            }
        }
    }

    /**
     * Declared from slowest to fastest, so ordinals run from 0 for SLOWEST to 4 for FASTEST.
     */
    enum class AutomaticZoomSpeed {
        SLOWEST, SLOWER, MEDIUM, FASTER, FASTEST
    }
}
