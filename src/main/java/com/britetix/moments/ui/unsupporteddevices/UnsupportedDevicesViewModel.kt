/*
 * Builds the rows for the list screen and forwards item taps, device connections and close
 * requests to the Listener. init creates the rows once from all UnsupportedHeadset values, sorted
 * by deviceName and wrapped in ConnectDeviceItemViewModel. Connection events come from the data
 * provider only between onStart and onStop.
 */
package com.britetix.moments.ui.unsupporteddevices

import androidx.databinding.ObservableArrayList
import com.britetix.moments.R
import com.britetix.moments.assetservice.ImageManager
import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.ui.connectoverview.items.ConnectDeviceItemViewModel
import com.britetix.moments.ui.connectoverview.items.UnsupportedHeadsetMenuItem
import com.britetix.moments.ui.util.viewmodels.BaseViewModel
import com.britetix.moments.unsupporteddevices.UnsupportedHeadset
import me.tatarka.bindingcollectionadapter2.ItemBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineDispatcher

/**
 * dispatcher defaults to Dispatchers.Main and is handed to every row view model.
 */
class UnsupportedDevicesViewModel(
    private val dataProvider: UnsupportedDevicesDataProvider,
    private val listener: Listener,
    imageManager: ImageManager,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Main
) : BaseViewModel() {

    override val bindingLayoutRes get() = R.layout.view_unsupported_devices

    // Every item is bound to binding variable 4 with the device row layout
    val itemBinding: ItemBinding<Any> = ItemBinding.of { binding, _, _ ->
        binding.set(4, R.layout.item_connect_device)
    }

    /**
     * Filled once in init; nothing in this class adds or removes rows afterwards. Being observable
     * lets a bound list react to changes.
     */
    val items = ObservableArrayList<ConnectDeviceItemViewModel>()

    init {
        // Each enum value becomes exactly one row, ordered by deviceName.
        UnsupportedHeadset.values()
            .sortedBy { it.deviceName }
            .map {
                // A row click goes to notifyDeviceClicked, which opens the details screen through
                // the listener.
                ConnectDeviceItemViewModel(
                    menuItem = UnsupportedHeadsetMenuItem(it),
                    imageManager = imageManager,
                    dispatcher = dispatcher,
                    onItemClicked = { notifyDeviceClicked(it) },
                )
            }
            .let { items.addAll(it) }
    }

    private fun notifyDeviceClicked(unsupportedHeadset: UnsupportedHeadset) {
        listener.deviceClicked(unsupportedHeadset)
    }

    private fun notifyDeviceConnected(device: Device) {
        listener.onDeviceConnected(device)
    }

    fun closeScreen() {
        listener.closeScreen()
    }

    override fun onStart() {
        super.onStart()
        // Subscribing in onStart and unsubscribing in onStop keeps one registration for each
        // started period.
        dataProvider.subscribeToChanges { notifyDeviceConnected(it) }
    }

    override fun onStop() {
        super.onStop()
        dataProvider.unsubscribeFromChanges()
    }

    interface Listener {
        fun closeScreen()
        fun deviceClicked(device: UnsupportedHeadset)
        fun onDeviceConnected(device: Device)
    }
}
