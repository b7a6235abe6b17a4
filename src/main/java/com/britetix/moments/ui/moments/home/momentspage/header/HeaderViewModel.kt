/*
 * Exposes headset header state to data binding by acting as HeaderComponent's Subscriber. Each
 * callback writes one or more observable fields, and the subscription lasts only from onStart to
 * onStop.
 */
package com.britetix.moments.ui.moments.home.momentspage.header

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

import com.britetix.moments.R
import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.ui.moments.utils.BaseViewModel

class HeaderViewModel(private val headerComponent: HeaderComponent) : BaseViewModel(), HeaderComponent.Subscriber {
    override val bindingLayoutRes = R.layout.view_header

    val headsetName = ObservableField<String>()
    val showHeadsetStatus = ObservableBoolean()
    val leftEarbudConnected = ObservableBoolean()
    val rightEarbudConnected = ObservableBoolean()
    /**
     * Stays false until HeaderComponent reports whether the headset is true wireless.
     */
    val earbudStatusAvailable = ObservableBoolean(false)
    val headsetConnected = ObservableBoolean()
    val batteryLevel = ObservableInt()
    val batteryLevelText = ObservableField<String>()
    private var device: Device? = null

    override fun onStart() {
        super.onStart()
        headerComponent.subscribeToChanges(this)
    }

    override fun onStop() {
        super.onStop()
        // Reset to false on every stop, before the component drops this subscriber.
        showHeadsetStatus.set(false)
        headerComponent.unsubscribeFromChanges()
    }

    override fun onHeadsetNameAvailable(name: String) {
        // Only a changed name is written, so repeated reports of the same name leave the field
        // untouched.
        if (name != headsetName.get()) {
            headsetName.set(name)
        }
    }

    override fun onDeviceChanged(leftEarbudConnected: Boolean, rightEarbudConnected: Boolean) {
        this.leftEarbudConnected.set(leftEarbudConnected)
        this.rightEarbudConnected.set(rightEarbudConnected)
    }

    override fun onTrueWirelessAvailable(trueWireless: Boolean) {
        earbudStatusAvailable.set(trueWireless)
    }

    override fun onBatteryLevelChanged(batteryLevel: Int) {
        this.batteryLevel.set(batteryLevel)
        // The text is the level followed by a percent sign, so 75 becomes "75%". The int field and
        // the text field are always updated together.
        this.batteryLevelText.set("$batteryLevel%")
    }

    override fun onHeadsetConnected(device: Device) {
        this.device = device
        headsetConnected.set(true)
    }

    override fun onHeadsetDisconnected() {
        this.device = null
        headsetConnected.set(false)
    }
}
