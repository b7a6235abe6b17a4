/*
 * Backs the moment-dirty status view. Between onStart and onStop it listens for headset
 * disconnects and then clears the shared showMomentsDirty flag. Taps on reapply are passed to the
 * supplied callback.
 */
package com.britetix.moments.ui.moments.home.momentspage.firmwarestatus

import androidx.databinding.ObservableBoolean

import com.britetix.moments.R
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.ui.moments.utils.BaseViewModel

class MomentDirtyStatusViewModel(
    private val showMomentsDirty: ObservableBoolean,
    private val deviceProvider: DeviceProvider,
    private val onReapplyMomentClicked: () -> Unit
) : BaseViewModel() {
    override val bindingLayoutRes = R.layout.view_moment_dirty_status

    override fun onStart() {
        super.onStart()
        // Only the disconnect callback is registered; the others keep their defaults
        deviceProvider.addHeadsetConnectionListener(
            onDeviceDisconnected = this::deviceDisconnected
        )
    }

    override fun onStop() {
        super.onStop()
        deviceProvider.removeHeadsetConnectionListener(
            onDeviceDisconnected = this::deviceDisconnected
        )
    }

    fun reapplyMoment() {
        onReapplyMomentClicked()
    }

    private fun deviceDisconnected() {
        // The caller owns this flag, so clearing it here also hides the dirty status wherever else
        // that ObservableBoolean is bound.
        showMomentsDirty.set(false)
    }
}
