/*
 * View model for the nearby-devices permission layout whose two click handlers only forward to the
 * Listener, implemented by the activity to request permissions or skip them.
 */
package com.britetix.moments.ui.bluetoothpermission

import com.britetix.moments.R
import com.britetix.moments.ui.util.viewmodels.BaseViewModel

class NearbyDevicesPermissionViewModel(private val listener: Listener) : BaseViewModel() {

    override val bindingLayoutRes = R.layout.view_nearby_devices_permission

    fun onAllowBlueToothClicked() {
        listener.showBlueToothPermission()
    }

    fun onNotNowClicked() {
        listener.notNow()
    }

    interface Listener {
        fun showBlueToothPermission()
        fun notNow()
    }
}
