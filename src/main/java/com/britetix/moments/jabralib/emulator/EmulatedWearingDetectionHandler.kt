/*
 * Stands in for wearing detection on an emulated device: it reports a default state, rejects
 * changes with NotEmulatedException and never calls subscribed callbacks.
 */
package com.britetix.moments.jabralib.emulator

import com.britetix.moments.jabralib.headset.headdetection.WearingDetection
import com.britetix.moments.jabralib.headset.headdetection.WearingDetectionHandler
import com.britetix.moments.jabralib.util.Result

internal class EmulatedWearingDetectionHandler : WearingDetectionHandler {
    /**
     * Builds a new default WearingDetection on every read, so no state carries over between calls.
     */
    override val wearingDetection: WearingDetection get() = WearingDetection()

    override suspend fun setWearingDetection(wearingDetection: WearingDetection): Result<Unit> =
        Result.Error(NotEmulatedException())

    override suspend fun subscribeToWearingDetection(onWearingDetectionChanged: (WearingDetection) -> Unit) {
        // Nothing to do here
    }

    override fun unsubscribeFromWearingDetection(onWearingDetectionChanged: (WearingDetection) -> Unit) {
        // Nothing to do here
    }
}
