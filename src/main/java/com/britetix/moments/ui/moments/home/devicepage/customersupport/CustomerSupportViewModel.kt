/*
 * Backs the customer support layout and forwards button clicks and CustomerSupportLiveData events
 * to a Listener. Observing the live data in init ties it to the lifecycle owner. A firmware event
 * opens the update dialog, and a support failure closes the screen. The contact support URL is
 * looked up in HeadsetRepo for the last connected headset.
 */
package com.britetix.moments.ui.moments.home.devicepage.customersupport

import androidx.lifecycle.LifecycleOwner

import com.britetix.moments.R
import com.britetix.moments.headset.HeadsetRepo
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.ui.moments.utils.LifecycleViewModel

class CustomerSupportViewModel(
    lifecycleOwner: LifecycleOwner,
    private val listener: Listener,
    private val headsetRepo: HeadsetRepo,
    deviceProvider: DeviceProvider
) : LifecycleViewModel(lifecycleOwner) {

    override val bindingLayoutRes = R.layout.view_customer_support
    private val liveData: CustomerSupportLiveData = CustomerSupportLiveData(deviceProvider)

    init {
        observe(liveData) { event ->
            when {
                event == CustomerSupportLiveData.CustomerSupportEvent.ShowFirmwareDialog -> listener.showFWUDialogAvailable()
                event == CustomerSupportLiveData.CustomerSupportEvent.CustomerSupportUnavailable -> listener.closeScreen()
            }
        }
    }

    fun contactSupportClicked() {
        // Does nothing when no URL is stored for that headset id.
        headsetRepo.getSupportUrlById(headsetRepo.lastConnectedHeadsetId)?.let {
            listener.openContactSupportScreen(it)
        }
    }

    fun gdprClicked() {
        listener.openGdprScreen()
    }

    fun closeScreen() {
        listener.closeScreen()
    }

    interface Listener {
        fun closeScreen()
        fun openGdprScreen()
        fun openContactSupportScreen(url: String)
        fun showFWUDialogAvailable()
    }
}
