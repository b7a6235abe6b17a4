/*
 * Wraps device access for the manual busy light behind suspend get and set calls that return
 * Result, plus one change-listener subscription that can be removed.
 */
package com.britetix.moments.jabralib.headset.manualbusylight.proxy

import com.britetix.moments.jabralib.util.Result
import com.britetix.sdk.api.mmi.IBritetixDeviceManualBusylight

interface ManualBusyLightProxy {
    suspend fun getManualBusyLight(): Result<Boolean>
    suspend fun setManualBusyLight(busylightValue: IBritetixDeviceManualBusylight.BusylightValue): Result<Unit>
    fun subscribeManualBusyLight(subscriber: (Boolean) -> Unit)
    fun unsubscribeManualBusyLightEventListener()
}
