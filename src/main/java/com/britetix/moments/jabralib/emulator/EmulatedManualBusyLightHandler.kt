/*
 * Emulates a manual busy light that is always off and cannot be changed. Subscriptions are
 * accepted but never called back, and the state query always returns false. Setting a value
 * returns Result.Error with NotEmulatedException.
 */
package com.britetix.moments.jabralib.emulator

import com.britetix.moments.jabralib.headset.manualbusylight.handler.ManualBusyLightHandler
import com.britetix.moments.jabralib.util.Result
import com.britetix.sdk.api.mmi.IBritetixDeviceManualBusylight

internal class EmulatedManualBusyLightHandler : ManualBusyLightHandler {
    override fun subscribeToManualBusyLight(subscriber: (Boolean) -> Unit) {
        // Busy light changes are not emulated.
    }

    override fun unsubscribeFrommManualBusyLight(subscriber: (Boolean) -> Unit) {
        // Busy light changes are not emulated.
    }

    override suspend fun isManualBusyLightOn(): Boolean {
        return false
    }

    override suspend fun setManualBusyLight(busyLightValue: IBritetixDeviceManualBusylight.BusylightValue): Result<Unit> {
        return Result.Error(NotEmulatedException())
    }
}
