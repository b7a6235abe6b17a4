@file:JvmName("DeviceBatteryStateKt")

package com.britetix.moments.jabralib.headset.battery

import com.britetix.sdk.api.basic.BatteryStatus

/**
 * Copies the SDK battery status into the app's own model unchanged.
 */
fun BatteryStatus.toDeviceBatteryState(): DeviceBatteryState {
    return DeviceBatteryState(this.level, this.isCharging)
}
