/*
 * Defines the handler contract that callers use to read, set and subscribe to a headset's manual
 * busy light state, with one implementation per device family.
 */
package com.britetix.moments.jabralib.headset.manualbusylight.handler

import com.britetix.moments.jabralib.util.Result
import com.britetix.sdk.api.mmi.IBritetixDeviceManualBusylight

interface ManualBusyLightHandler {
    suspend fun isManualBusyLightOn(): Boolean?
    suspend fun setManualBusyLight(
        busyLightValue: IBritetixDeviceManualBusylight.BusylightValue
    ): Result<Unit>

    fun subscribeToManualBusyLight(subscriber: (Boolean) -> Unit)

    fun unsubscribeFrommManualBusyLight(subscriber: (Boolean) -> Unit)
}
