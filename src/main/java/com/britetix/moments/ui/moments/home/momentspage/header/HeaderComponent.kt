/*
 * Passes DeviceProvider connection callbacks to a single Subscriber. On connect it reports the
 * live device's name, true-wireless flag and earbud state, and it hooks battery updates. On
 * disconnect it falls back to the last connected headset stored in HeadsetRepo. Events reach the
 * subscriber only after subscribeToChanges. unsubscribeFromChanges clears the subscriber, removes
 * the listeners and detaches the battery listener of any device that is still connected.
 */
package com.britetix.moments.ui.moments.home.momentspage.header

import com.britetix.moments.headset.HeadsetRepo
import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.devices.HeadsetDataContainer
import com.britetix.moments.jabralib.headset.getBatteryHandler
import com.britetix.moments.jabralib.headset.battery.DeviceBatteryState

class HeaderComponent(
    val headsetRepo: HeadsetRepo,
    private val deviceProvider: DeviceProvider
) {

    /**
     * Only one subscriber is kept, and a second subscribeToChanges replaces it. Every subscriber
     * call uses ?., so events that arrive after unsubscribing are dropped.
     */
    private var subscriber: Subscriber? = null

    interface Subscriber {
        fun onHeadsetNameAvailable(name: String)
        fun onDeviceChanged(leftEarbudConnected: Boolean, rightEarbudConnected: Boolean)
        fun onTrueWirelessAvailable(trueWireless: Boolean)
        fun onBatteryLevelChanged(batteryLevel: Int)
        fun onHeadsetConnected(device: Device)
        fun onHeadsetDisconnected()
    }

    fun subscribeToChanges(subscriber: Subscriber) {
        this.subscriber = subscriber
        deviceProvider.addHeadsetConnectionListener(
            ::onDeviceConnected,
            ::onDeviceEvent,
            ::onDeviceDisconnected
        )
    }

    fun unsubscribeFromChanges() {
        subscriber = null
        deviceProvider.removeHeadsetConnectionListener(
            ::onDeviceConnected,
            ::onDeviceEvent,
            ::onDeviceDisconnected
        )
        deviceProvider.connectedDevice?.getBatteryHandler()?.removeBatteryStateListener()
    }

    private fun onDeviceConnected(device: Device) {
        subscriber?.onHeadsetNameAvailable(device.userDefinedName)
        subscriber?.onHeadsetConnected(device)
        subscriber?.onTrueWirelessAvailable(device.headsetData().isTrueWireless)
        device.getBatteryHandler().setBatteryStateListener(::onBatteryStateChanged)
        // On connect both earbuds are reported as connected; later ONE_CONNECTED or BOTH_CONNECTED
        // events refine this.
        subscriber?.onDeviceChanged(true, true)
    }

    private fun onDeviceDisconnected() {
        val lastConnectedHeadsetId = headsetRepo.lastConnectedHeadsetId
        subscriber?.onHeadsetDisconnected()
        subscriber?.onDeviceChanged(false, false)
        subscriber?.onHeadsetNameAvailable(
            headsetRepo.getUserDefinedNameById(lastConnectedHeadsetId)
        )
        // The stored product id is converted to Int for the lookup. An unknown id gives null, and
        // the true-wireless state then stays as it was.
        val hsConfig = HeadsetDataContainer.getByPid(headsetRepo.lastConnectedHeadsetProductId.toInt())
        if (hsConfig != null) {
            subscriber?.onTrueWirelessAvailable(hsConfig.isTrueWireless)
        }
    }

    private fun onDeviceEvent(connectionEvent: Device.ConnectionEvent) {
        if (connectionEvent == Device.ConnectionEvent.BOTH_CONNECTED) {
            subscriber?.onDeviceChanged(true, true)
        } else if (connectionEvent == Device.ConnectionEvent.ONE_CONNECTED) {
            // A single connected earbud is always reported as the right one, and any other event
            // is ignored.
            subscriber?.onDeviceChanged(false, true)
        }
    }

    private fun onBatteryStateChanged(batteryState: DeviceBatteryState) {
        subscriber?.onBatteryLevelChanged(batteryState.level)
    }
}
