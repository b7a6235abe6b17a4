/*
 * Backs the unsupported-devices screen with a fixed list that has one bindable row per
 * UnsupportedHeadset. It forwards row taps, close requests and headset connections to a Listener.
 * Connection events are only delivered between onStart and onStop, when it subscribes to and
 * unsubscribes from the data provider.
 */
package com.britetix.moments.ui.moments.unsupporteddevices

import android.view.View
import androidx.databinding.ObservableArrayList
import com.britetix.moments.R
import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.ui.moments.connections.overview.items.ConnectDeviceItemViewModel
import com.britetix.moments.ui.moments.connections.overview.items.UnsupportedHeadsetMenuItem
import com.britetix.moments.ui.moments.utils.BaseViewModel
import me.tatarka.bindingcollectionadapter2.ItemBinding

class UnsupportedDevicesViewModel(
    private val dataProvider: UnsupportedDevicesDataProvider,
    private val listener: Listener
) : BaseViewModel() {

    override val bindingLayoutRes = R.layout.view_unsupported_devices

    val itemBinding: ItemBinding<Any> = ItemBinding.of { binding, _, _ ->
        // 3 is the generated binding variable id used by the item layout
        binding.set(3, R.layout.item_connect_device)
    }

    /**
     * The list is filled once at construction and never changed. sortedBy compares deviceName, an
     * Int string resource id, so rows follow resource id order rather than the alphabetical order
     * of the shown names.
     */
    val items = ObservableArrayList<Any>().apply {
        addAll(
            UnsupportedHeadset.values().sortedBy { it.deviceName }.map { headset ->
                ConnectDeviceItemViewModel(UnsupportedHeadsetMenuItem(headset)) {
                    listener.deviceClicked(headset)
                }
            }
        )
    }


    override fun onStart() {
        super.onStart()
        // Pairs with onStop, so connection events reach the listener only while the screen is
        // started.
        dataProvider.subscribeToChanges { listener.onDeviceConnected(it) }
    }

    override fun onStop() {
        super.onStop()
        dataProvider.unsubscribeFromChanges()
    }

    fun closeScreen(view: View?) {
        listener.closeScreen()
    }

    /**
     * The hosting activity implements this interface.
     */
    interface Listener {
        fun onDeviceConnected(device: Device)
        fun closeScreen()
        fun deviceClicked(device: UnsupportedHeadset)
    }
}
