/*
 * Base view model for menu screens that ties the device-state subscription to the lifecycle:
 * onStart subscribes this object to BaseMenuComponent, and onStop unsubscribes it. Of the
 * callbacks, only a disconnect does anything, closing the screen through Listener when
 * popOnDisconnect is set.
 */
package com.britetix.moments.ui.headset

import androidx.lifecycle.LifecycleOwner
import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.ui.util.viewmodels.LifecycleViewModel

abstract class BaseMenuViewModel(
    lifecycleOwner: LifecycleOwner,
    private val baseMenuComponent: BaseMenuComponent,
    private val popOnDisconnect: Boolean,
    private val listener: Listener,
) :
    LifecycleViewModel(lifecycleOwner), BaseMenuComponent.ChangeListener {

    interface Listener {
        fun closeScreen()
    }

    /**
     * Empty defaults that subclasses can override; BaseMenuComponent only ever calls the
     * disconnected and configuring callbacks.
     */
    override fun onDeviceConnected(device: Device) {
    }

    override fun onDeviceConfiguring(device: Device) {
    }

    override fun onDeviceDisconnected() {
        if (popOnDisconnect) {
            listener.closeScreen()
        }
    }

    override fun onStart() {
        super.onStart()
        baseMenuComponent.subscribeToChanges(this)
    }

    override fun onStop() {
        super.onStop()
        baseMenuComponent.unsubscribeFromChanges()
    }
}
