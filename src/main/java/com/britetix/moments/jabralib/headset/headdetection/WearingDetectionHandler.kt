/*
 * A contract for reading, changing and watching wearing detection, where setWearingDetection
 * reports the outcome of the change as a Result.
 */
package com.britetix.moments.jabralib.headset.headdetection

import com.britetix.moments.jabralib.util.Result

interface WearingDetectionHandler {
    val wearingDetection: WearingDetection

    suspend fun setWearingDetection(wearingDetection: WearingDetection): Result<Unit>

    suspend fun subscribeToWearingDetection(
        onWearingDetectionChanged: (WearingDetection) -> Unit
    )

    fun unsubscribeFromWearingDetection(
        onWearingDetectionChanged: (WearingDetection) -> Unit
    )
}
