/*
 * Backs the details screen by building the title, body and button texts once from the headset at
 * construction. It forwards button taps, close requests and device connections to the Listener.
 * Connection events are passed on only between onStart and onStop, through the data provider's
 * subscribe/unsubscribe pair.
 */
package com.britetix.moments.ui.unsupporteddevicedetails

import com.britetix.moments.R
import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.ui.util.getString
import com.britetix.moments.ui.util.viewmodels.BaseViewModel
import com.britetix.moments.unsupporteddevices.UnsupportedHeadset

class UnsupportedDeviceDetailsViewModel(
    private val dataProvider: UnsupportedDeviceDetailsDataProvider,
    unsupportedHeadset: UnsupportedHeadset,
    private val listener: Listener
) : BaseViewModel() {

    val title: String = getString(unsupportedHeadset.deviceName)

    val text: String = getString(R.string.unsupported_device_text_no_app)

    val buttonText: String = getString(R.string.go_to_britetix_support_btn)

    override val bindingLayoutRes: Int get() = R.layout.view_unsupported_device_details

    fun finishActivity() {
        listener.closeScreen()
    }

    fun onButtonClicked() {
        // The support URL comes from a string resource and is opened by the listener, not by the
        // view model.
        listener.openUrl(getString(R.string.customer_support_link))
    }

    override fun onStart() {
        super.onStart()
        // Each connection reported while started reaches the activity, which shows the pairing
        // dialog.
        dataProvider.subscribeToChanges { listener.onDeviceConnected(it) }
    }

    override fun onStop() {
        super.onStop()
        // Deregisters on stop; the provider also resets its callback, so a late event is ignored.
        dataProvider.unsubscribeFromChanges()
    }

    interface Listener {
        fun closeScreen()
        fun onDeviceConnected(device: Device)
        fun openUrl(url: String)
        fun openInstallPageForBritetixApp(packageName: String)
    }
}
