/*
 * Forwards headset connection events from HeadsetManager to a single callback, which
 * subscribeToChanges registers and unsubscribeFromChanges clears.
 */
package com.britetix.moments.ui.moments.unsupporteddevices.details

import com.britetix.moments.jabralib.HeadsetManager
import com.britetix.moments.jabralib.devices.Device

class UnsupportedDeviceDetailsDataProvider {
    private var onDeviceConnected: (d: Device) -> Unit = {}

    fun subscribeToChanges(onDeviceConnected: ((d: Device) -> Unit)) {
        this.onDeviceConnected = onDeviceConnected
        HeadsetManager.addHeadsetConnectionListener(this::onConnect)
    }

    fun unsubscribeFromChanges() {
        // Removal relies on this bound reference to onConnect matching the one added; resetting
        // the callback makes any later event do nothing.
        HeadsetManager.removeHeadsetConnectionListener(this::onConnect)
        onDeviceConnected = {}
    }

    private fun onConnect(d: Device) {
        onDeviceConnected.invoke(d)
    }
}
