/*
 * A closed set of device-details content cases, each with a fixed id; BatteryLow also carries a
 * battery percentage.
 */
package com.britetix.moments.ui.devicedetails.base

sealed class ContentState(val id: Int) {
    object Initializing : ContentState(1)
    object FirmwareUpdate : ContentState(2)
    object LanguageUpdate : ContentState(3)
    data class BatteryLow(val batteryPercentage: Int) : ContentState(4)
}
