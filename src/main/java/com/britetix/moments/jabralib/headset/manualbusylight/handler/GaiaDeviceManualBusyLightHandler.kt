/*
 * Stands in for headsets without a manual busy light. Reads report off, writes fail with
 * UnsupportedException, and subscriptions are accepted but never produce events.
 */
package com.britetix.moments.jabralib.headset.manualbusylight.handler

import com.britetix.moments.jabralib.headset.UnsupportedException
import com.britetix.moments.jabralib.util.Result
import com.britetix.sdk.api.mmi.IBritetixDeviceManualBusylight

class GaiaDeviceManualBusyLightHandler : ManualBusyLightHandler {
    override suspend fun isManualBusyLightOn(): Boolean? {
        return false
    }

    override suspend fun setManualBusyLight(
        busyLightValue: IBritetixDeviceManualBusylight.BusylightValue
    ): Result<Unit> {
        return Result.Error(UnsupportedException())
    }

    /**
     * Nothing is stored, so the subscriber is never invoked.
     */
    override fun subscribeToManualBusyLight(subscriber: (Boolean) -> Unit) {
    }

    override fun unsubscribeFrommManualBusyLight(subscriber: (Boolean) -> Unit) {
    }
}
