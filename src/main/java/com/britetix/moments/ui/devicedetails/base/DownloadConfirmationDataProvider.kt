/*
 * Turns device readiness into what the confirmation screen shows. A ready device yields the
 * content for the chosen mode, and a device that is not ready yields BatteryLow with its battery
 * percentage. The provider also exposes the connected device and its target release notes, and
 * both are null when there is no device or state machine.
 */
package com.britetix.moments.ui.devicedetails.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.devices.DeviceProvider

class DownloadConfirmationDataProvider(
    val startedFor: StartedFor,
    deviceProvider: DeviceProvider
) {
    val deviceState = DeviceState(deviceProvider)
    val contentState: LiveData<ContentState> = Transformations.map(deviceState) {
        when (it) {
            is DeviceStateEvent.ReadyForUpdate -> startedFor.contentState
            is DeviceStateEvent.NotReadyForUpdate -> ContentState.BatteryLow(it.batteryPercentage)
        }
    }

    fun connectedDevice(): Device? = deviceState.device

    fun getReleaseNotes(): String? {
        return connectedDevice()?.stateMachine?.getString(Device.InternalValue.TARGET_RELEASE_NOTES)
    }
}
