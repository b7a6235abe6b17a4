/*
 * Contract for requesting battery status, with a publisher exposed beside a request that returns
 * Unit.
 */
package com.britetix.moments.gaialib.vendor.jabracore.plugins

import com.britetix.moments.gaialib.vendor.jabracore.publishers.BatteryStatusPublisher

interface BatteryStatusPlugin {
    val batteryStatusPublisher: BatteryStatusPublisher

    fun getBatteryStatus()
}
