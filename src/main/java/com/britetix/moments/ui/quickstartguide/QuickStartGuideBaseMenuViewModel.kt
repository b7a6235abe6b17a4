/*
 * Base menu view model for quick start guide screens that ignores device connection and closes the
 * screen through the listener as soon as a device starts configuring.
 */
package com.britetix.moments.ui.quickstartguide

import androidx.lifecycle.LifecycleOwner
import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.ui.headset.BaseMenuComponent
import com.britetix.moments.ui.headset.BaseMenuViewModel

abstract class QuickStartGuideBaseMenuViewModel(
    lifecycleOwner: LifecycleOwner,
    private val baseMenuComponent: BaseMenuComponent,
    private val popOnDisconnect: Boolean,
    private val listener: BaseMenuViewModel.Listener,
) : BaseMenuViewModel(lifecycleOwner, baseMenuComponent, popOnDisconnect, listener) {

    override fun onDeviceConnected(device: Device) = Unit

    override fun onDeviceConfiguring(device: Device) {
        listener.closeScreen()
    }
}
