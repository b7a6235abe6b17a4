/*
 * Reads the automatic UI swap flag from the connected headset. A null return means no device or no
 * swap handler, which is separate from a Result error.
 */
package com.britetix.moments.jabralib.usecases

import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.util.Result

class GetAutomaticUiSwapCase(private val deviceProvider: DeviceProvider) {
    suspend operator fun invoke(): Result<Boolean>? {
        return deviceProvider.connectedDevice?.automaticUISwapHandler?.getAutomaticUISwap()
    }
}
