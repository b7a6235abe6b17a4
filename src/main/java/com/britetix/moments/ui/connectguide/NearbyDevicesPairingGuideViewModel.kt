/*
 * Drives the nearby-devices permission guide screen, where one denied-permission flag picks both
 * the button label and what a tap does. Every user action is handed to the Listener. The flag
 * comes from the constructor and can be changed later through updateUI, which keeps the flag and
 * the observable label in step.
 */
package com.britetix.moments.ui.connectguide

import androidx.databinding.ObservableField
import com.britetix.moments.R
import com.britetix.moments.jabralib.devices.definition.DeviceDefinition
import com.britetix.moments.jabralib.devices.definition.getDeviceNameStringValue
import com.britetix.moments.ui.home.discoverpage.SingleStringWrapper
import com.britetix.moments.ui.util.viewmodels.BaseViewModel

class NearbyDevicesPairingGuideViewModel(
    private var hasUserDeniedNearbyDevicePermission: Boolean,
    deviceDefinition: DeviceDefinition,
    private val listener: Listener
) : BaseViewModel() {

    override val bindingLayoutRes: Int
        get() = R.layout.view_nearby_devices_permission_guide

    val deviceName: String = deviceDefinition.getDeviceNameStringValue()

    /**
     * The starting label comes from the constructor flag, and updateUI repeats the same choice, so
     * the two branches must stay alike.
     */
    val buttonText = ObservableField(
        if (hasUserDeniedNearbyDevicePermission) {
            SingleStringWrapper(R.string.common_settings_btn)
        } else {
            SingleStringWrapper(R.string.blt_perm_allow_btn)
        }
    )

    fun closeScreen() {
        listener.closeScreen()
    }

    /**
     * Reads the flag as last set by the constructor or updateUI. When it is true the tap opens app
     * settings; otherwise the listener is asked to show the permission prompt.
     */
    fun onButtonClicked() {
        if (hasUserDeniedNearbyDevicePermission) {
            listener.openPhoneAppSettings()
        } else {
            listener.showNearbyDevicesPermission()
        }
    }

    /**
     * The flag and the label are updated together. Setting only one would make the button show one
     * action and perform another.
     */
    fun updateUI(userDeniedNearbyDevicePermission: Boolean) {
        hasUserDeniedNearbyDevicePermission = userDeniedNearbyDevicePermission
        buttonText.set(
            if (userDeniedNearbyDevicePermission) {
                SingleStringWrapper(R.string.common_settings_btn)
            } else {
                SingleStringWrapper(R.string.blt_perm_allow_btn)
            }
        )
    }

    interface Listener {
        fun closeScreen()
        fun showNearbyDevicesPermission()
        fun openPhoneAppSettings()
    }
}
