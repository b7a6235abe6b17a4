/*
 * Contract for remembering, by device id, whether a device has connected before.
 */
package com.britetix.moments.analytics

interface AnalyticsRepository {
    fun setDeviceConnected(deviceId: String)
    fun wasDeviceConnected(deviceId: String): Boolean
}
