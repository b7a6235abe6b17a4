/*
 * Turns SDK battery reports into BatteryState values and reduces a state to one percentage for
 * firmware-update checks. toDeviceBatteryState takes one of two routes. When the connected product
 * supports SubscriptionOnly and a known earbud connection state is given, it reads levels from
 * getSimple. Otherwise it branches on the reported battery component. getLowestBatteryLevel
 * combines the earbud levels and, unless told to ignore the cradle, the first charge box.
 * isTooLowForFirmwareUpdate compares that result with the firmware-update minimum.
 */
package com.britetix.moments.jabralib.headset.battery

import com.britetix.moments.jabralib.devices.DeviceProductId
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.headset.earbudconnection.EarbudConnectionState
import com.britetix.moments.jabralib.headset.firmwareupdate.FirmwareUpdateBatteryLevelHelper
import com.britetix.moments.jabralib.meta.DeviceToggle
import com.britetix.moments.jabralib.meta.FeatureToggles
import com.britetix.sdk.api.basic.BatteryStatus
import kotlin.math.min

/**
 * Example: DualBatteryState with left 0 and right 60. With ignoreCradle true, the zero side is
 * replaced by the other side, giving 60. With ignoreCradle false, the result is 0.
 */
fun BatteryState.getLowestBatteryLevel(ignoreCradle: Boolean): Int {
    val lowestEarbudLevel = when (this) {
        is BatteryState.SingleBatteryState -> this.level
        is BatteryState.DualBatteryState -> {
            val left = if (ignoreCradle && this.levelLeft == 0) levelRight else levelLeft
            val right = if (ignoreCradle && this.levelRight == 0) levelLeft else levelRight
            minOf(left, right)
        }
    }
    // Only the first extra unit is checked, and it counts only if it is a ChargeBox.
    val chargeBoxLevelOrNull = if (!ignoreCradle) {
        (extraUnits.firstOrNull() as? ExtraUnit.ChargeBox)?.level
    } else {
        null
    }
    // With no charge box this is min(earbud, earbud). With box 30 and earbuds 55 it gives 30.
    return min(chargeBoxLevelOrNull ?: lowestEarbudLevel, lowestEarbudLevel)
}

fun BatteryState.isTooLowForFirmwareUpdate(ignoreCradle: Boolean): Boolean =
    getLowestBatteryLevel(ignoreCradle) < FirmwareUpdateBatteryLevelHelper.MINIMUM_BATTERY_PERCENTAGE_FOR_FWU

fun BatteryStatus.toDeviceBatteryState(
    britetixDeviceProductId: Int?,
    deviceProvider: DeviceProvider,
    earbudConnectionState: EarbudConnectionState? = null
): BatteryState {
    // Only cradle batteries become ChargeBox units; any other extra component is dropped.
    val extraBatteryUnits = this.extraUnits.mapNotNull {
        when (it.batteryComponent) {
            BatteryStatus.BatteryComponent.CRADLE_BATTERY -> ExtraUnit.ChargeBox(it.level)
            else -> null
        }
    }
    // If device supports ConnectionState object and value is not unknown use ConnectionState
    if (deviceProvider.connectedDevice?.productId?.let { DeviceToggle.SubscriptionOnly.isSupported(it) } == true &&
        earbudConnectionState != null &&
        earbudConnectionState.connection != EarbudConnectionState.ConnectionState.UNKNOWN
    ) {
        // The earbud connection is converted to its SDK form so getSimple can pick the levels that
        // fit it.
        val connectionState = EarbudConnectionState.ConnectionState.convertToSDK(earbudConnectionState.connection)
        val levels = getSimple(connectionState)
        // A combined level yields a single state; otherwise the right and left levels feed a dual
        // state, right first as the constructor expects.
        if (levels.combined != null) {
            return BatteryState.SingleBatteryState(levels.combined.toInt(), isCharging, extraBatteryUnits)
        }
        return BatteryState.DualBatteryState(levels.right.toInt(), levels.left.toInt(), isCharging, extraBatteryUnits)
    } else {
        return when (batteryComponent) {
            // MAIN and unrecognised components carry no extra units, so the charge box is lost on
            // these routes.
            BatteryStatus.BatteryComponent.MAIN -> BatteryState.SingleBatteryState(level, isCharging)
            BatteryStatus.BatteryComponent.COMBINED -> {
                // Only the first unit of each side is used.
                val right = extraUnits.firstOrNull { it.batteryComponent == BatteryStatus.BatteryComponent.RIGHT }
                val left = extraUnits.firstOrNull { it.batteryComponent == BatteryStatus.BatteryComponent.LEFT }
                // For VOSTOK with the toggle on, one level is reported, preferring the right
                // unit's level over the overall one.
                return if (FeatureToggles.CombinedBatteryStatus.isSupported &&
                    britetixDeviceProductId != null &&
                    britetixDeviceProductId == DeviceProductId.VOSTOK.pid
                ) {
                    BatteryState.SingleBatteryState(right?.level ?: level, isCharging, extraBatteryUnits)
                } else if (right != null && left != null) {
                    BatteryState.DualBatteryState(right.level, left.level, isCharging, extraBatteryUnits)
                } else if (right != null && left == null) {
                    // A missing side falls back to the overall level. Example: right 70, no left,
                    // level 50 gives Dual(right 70, left 50).
                    BatteryState.DualBatteryState(right.level, level, isCharging, extraBatteryUnits)
                } else if (right == null && left != null) {
                    BatteryState.DualBatteryState(level, left.level, isCharging, extraBatteryUnits)
                } else if (right == null && left == null) {
                    BatteryState.SingleBatteryState(level, isCharging, extraBatteryUnits)
                } else {
                    BatteryState.SingleBatteryState(level, isCharging, extraBatteryUnits)
                }
            }
            else -> BatteryState.SingleBatteryState(level, isCharging)
        }
    }
}
