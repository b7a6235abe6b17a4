/*
 * The battery verdict emitted by DeviceState; the not-ready case carries the current level.
 */
package com.britetix.moments.ui.devicedetails.base

sealed class DeviceStateEvent {
    object ReadyForUpdate : DeviceStateEvent()
    data class NotReadyForUpdate(val batteryPercentage: Int) : DeviceStateEvent()
}
