/*
 * A source of activity updates: tracking is started and stopped by suspend calls that report a
 * Result, and listeners receive Activity values.
 */
package com.britetix.moments.smartsound.activitydetection

import com.britetix.moments.jabralib.util.Result

interface ActivityDetector {
    suspend fun startTracking(): Result<Unit>
    suspend fun stopTracking(): Result<Unit>
    fun addTrackingListener(listener: (Activity) -> Unit)
    fun removeTrackingListener(listener: (Activity) -> Unit)

    enum class Activity {
        STILL,
        WALKING,
        IN_VEHICLE,
        UNKNOWN
    }
}
