/*
 * Shows a prompt offering to add personalised ANC for the connected headset, titled with the
 * device's name, and reports the user's choice to the shared FFANC controller as an event.
 */
package com.britetix.moments.ui.ffanc.pages

import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import com.britetix.moments.R
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.devices.definition.getDeviceNameStringValue
import com.britetix.moments.ui.ffanc.FFANCControllerAndDataProvider
import com.britetix.moments.ui.ffanc.FFANCEvent
import com.britetix.moments.ui.home.discoverpage.SingleStringWrapper
import com.britetix.moments.ui.home.discoverpage.StringWrapper
import com.britetix.moments.ui.util.viewmodels.LifecycleViewModel

class FFANCAddANCViewModel(
    lifecycleOwner: LifecycleOwner,
    deviceProvider: DeviceProvider,
    private val ffANCControllerAndDataProvider: FFANCControllerAndDataProvider
) : LifecycleViewModel(lifecycleOwner) {
    // Properties
    // ----------
    override val bindingLayoutRes = R.layout.view_ff_anc_add_anc
    /**
     * Set once in init, so views bound to it through data binding get a title wrapper whose format
     * argument is the device name.
     */
    val title = ObservableField<StringWrapper>()

    // Events
    // ------
    fun onAddPersonalizedANCButtonClicked() {
        ffANCControllerAndDataProvider.onEvent(FFANCEvent.AddPersonalizedANC)
    }

    fun onNotNowButtonClicked() {
        ffANCControllerAndDataProvider.onEvent(FFANCEvent.NotNow)
    }

    // Init
    //------------
    init {
        // With no connected device or no definition, the name argument falls back to an empty
        // string, so the title is still built.
        val deviceNameStringValue = deviceProvider.connectedDevice?.definition?.getDeviceNameStringValue() ?: ""
        title.set(SingleStringWrapper(R.string.ffanc_add_hdr, deviceNameStringValue))
    }
}
