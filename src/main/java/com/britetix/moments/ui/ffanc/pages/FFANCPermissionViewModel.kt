/*
 * Backs the read-phone-state permission page. It tells the layout whether the connected headset is
 * true wireless, and its two buttons send either a permission request or an ignore event to the
 * shared controller.
 */
package com.britetix.moments.ui.ffanc.pages

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LifecycleOwner
import com.britetix.moments.R
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.ui.ffanc.FFANCControllerAndDataProvider
import com.britetix.moments.ui.ffanc.FFANCEvent
import com.britetix.moments.ui.util.viewmodels.LifecycleViewModel

class FFANCPermissionViewModel(lifecycleOwner: LifecycleOwner, private val deviceProvider: DeviceProvider, private val ffANCControllerAndDataProvider: FFANCControllerAndDataProvider) : LifecycleViewModel(lifecycleOwner) {
    // Properties
    // ----------
    override val bindingLayoutRes = R.layout.view_ff_anc_permission
    /**
     * Read once at construction and never refreshed. It is false when there is no connected
     * device, info handler or headset data.
     */
    val isTrueWireless = ObservableBoolean(deviceProvider.connectedDevice?.infoHandler?.headsetData?.isTrueWireless ?: false)

    // Events
    // ------
    fun onHelpMeOutButtonClicked() {
        ffANCControllerAndDataProvider.onEvent(FFANCEvent.RequestReadPhoneStatePermission)
    }

    fun onIWillRiskItButtonClicked() {
        ffANCControllerAndDataProvider.onEvent(FFANCEvent.IgnoreReadPhoneStatePermission)
    }
}
