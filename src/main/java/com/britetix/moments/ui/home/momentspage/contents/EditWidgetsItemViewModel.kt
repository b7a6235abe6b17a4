/*
 * Backs the edit-widgets list row. It keeps a flag saying whether the connected device supports
 * smart sound, updated by a connection-state listener on the device provider, and passes clicks to
 * the given callback. The listener is added at construction and removed in onStop.
 */
package com.britetix.moments.ui.home.momentspage.contents

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import com.britetix.moments.R
import com.britetix.moments.jabralib.connections.state.DeviceConnectionState
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.devices.definition.isSmartSoundSupported
import com.britetix.moments.ui.home.momentspage.widgets.DiffableItem
import com.britetix.moments.ui.util.viewmodels.LifecycleViewModel

class EditWidgetsItemViewModel(
    private val deviceProvider: DeviceProvider,
    lifecycleOwner: LifecycleOwner,
    private val onItemClicked: () -> Unit
) : LifecycleViewModel(lifecycleOwner), DiffableItem {

    override val bindingLayoutRes: Int = R.layout.item_edit_widgets

    val supportsSmartSound: ObservableBoolean = ObservableBoolean(false)

    /**
     * Any two instances of this class count as the same item with equal contents, so DiffUtil
     * never sees a change for this row.
     */
    override val diff: DiffUtil.ItemCallback<Any> = object : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            return oldItem is EditWidgetsItemViewModel && newItem is EditWidgetsItemViewModel
        }

        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            return true
        }
    }

    /**
     * The flag starts false and changes only once a Connected or Disconnected state arrives after
     * construction.
     */
    init {
        deviceProvider.addDeviceConnectionStateChangeListener(::onDeviceConnectionStateChanged)
    }

    /**
     * Any state other than Disconnected or Connected leaves the flag as it was.
     */
    private fun onDeviceConnectionStateChanged(deviceConnectionState: DeviceConnectionState) {
        if (deviceConnectionState is DeviceConnectionState.Disconnected) {
            supportsSmartSound.set(false)
        } else if (deviceConnectionState is DeviceConnectionState.Connected) {
            supportsSmartSound.set(deviceConnectionState.device.definition.isSmartSoundSupported())
        }
    }

    fun onClicked() = onItemClicked()

    /**
     * Removes the listener that init added, so it no longer updates the flag after the view model
     * stops.
     */
    override fun onStop() {
        super.onStop()
        deviceProvider.removeDeviceConnectionStateChangeListener(::onDeviceConnectionStateChanged)
    }
}
