/*
 * Drives the nearby-devices permission view on the video tab, switching its texts and main button
 * between an enable-Bluetooth prompt and a permission prompt. The host calls updateUI with the
 * current Bluetooth state, which fills the observable texts and the showNoBluetoothEnabled flag.
 * onBluetoothButtonClicked then reads that flag and the denied-permission flag to pick one of
 * three Listener actions. Until updateUI first runs, the fields show the permission texts and the
 * flag is false.
 */
package com.britetix.moments.ui.home.videopage.devicelist

import androidx.annotation.LayoutRes
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import com.britetix.moments.R
import com.britetix.moments.ui.home.discoverpage.SingleStringWrapper
import com.britetix.moments.ui.util.ResourceProvider
import com.britetix.moments.ui.util.viewmodels.LifecycleViewModel

class NearbyDevicesPermissionVideoViewModel(
    lifecycleOwner: LifecycleOwner,
    private val listener: Listener,
    private val resourceProvider: ResourceProvider,
    private var hasUserDeniedNearbyDevicePermission: Boolean
) : LifecycleViewModel(lifecycleOwner) {

    @get:LayoutRes
    override val bindingLayoutRes: Int = R.layout.view_video_nearby_devices

    private var hasAskedForPermission = false

    fun onBluetoothButtonClicked() {
        // Bluetooth being off takes priority over permission state: open the Bluetooth settings
        // and return before hasAskedForPermission is set.
        if (showNoBluetoothEnabled.get()) {
            listener.openBluetoothSettingsScreen()
            return
        }
        // A prior denial routes to the phone's app settings instead of the permission request.
        if (hasUserDeniedNearbyDevicePermission) {
            listener.openPhoneAppSettings()
        } else {
            listener.showNearbyDevicesPermission()
        }
        hasAskedForPermission = true
    }

    fun onRemoveTabClicked() {
        listener.removeTab()
    }

    /**
     * Texts are replaced when Bluetooth is off; when it is on, the permission texts are restored
     * and the flag is cleared.
     */
    fun updateUI(isBluetoothEnabled: Boolean) {
        // For example, updateUI(false) gives the enable-Bluetooth button and header with no
        // description, while updateUI(true) after a denial gives the settings button plus both
        // permission texts.
        if (!isBluetoothEnabled) {
            buttonText.set(SingleStringWrapper(R.string.blt_enable_btn))
            bluetoothStateHeaderText.set(
                resourceProvider.getString(R.string.blt_enable_emptystate_hdr)
            )
            bluetoothStateDescriptionText.set(null)
        } else {
            buttonText.set(
                if (hasUserDeniedNearbyDevicePermission) {
                    SingleStringWrapper(R.string.common_settings_btn)
                } else {
                    SingleStringWrapper(R.string.blt_perm_allow_btn)
                }
            )
            bluetoothStateHeaderText.set(
                resourceProvider.getString(R.string.blt_perm_emptystate_hdr)
            )
            bluetoothStateDescriptionText.set(
                resourceProvider.getString(R.string.blt_perm_emptystate_txt)
            )
        }
        // Set after the texts so that the flag read by onBluetoothButtonClicked matches what is
        // shown.
        showNoBluetoothEnabled.set(!isBluetoothEnabled)
    }

    /**
     * Starts with the same text as the Bluetooth-on branch of updateUI.
     */
    val bluetoothStateHeaderText: ObservableField<CharSequence> =
        ObservableField(resourceProvider.getString(R.string.blt_perm_emptystate_hdr))

    val bluetoothStateDescriptionText: ObservableField<CharSequence?> =
        ObservableField(resourceProvider.getString(R.string.blt_perm_emptystate_txt))

    private val showNoBluetoothEnabled = ObservableBoolean()

    val buttonText: ObservableField<SingleStringWrapper> =
            ObservableField(
                if (hasUserDeniedNearbyDevicePermission) {
                    SingleStringWrapper(R.string.common_settings_btn)
                } else {
                    SingleStringWrapper(R.string.blt_perm_allow_btn)
                }
            )

    interface Listener {
        fun showNearbyDevicesPermission()
        fun openPhoneAppSettings()
        fun openBluetoothSettingsScreen()
        fun removeTab()
    }
}
