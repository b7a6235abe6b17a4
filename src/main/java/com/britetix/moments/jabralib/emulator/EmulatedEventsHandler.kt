/*
 * Emulates device events by logging calls only: no events are reported as supported and no
 * listener is ever called.
 */
package com.britetix.moments.jabralib.emulator

import com.britetix.moments.jabralib.headset.events.EventsHandler
import com.britetix.moments.jabralib.util.Result
import com.britetix.moments.jabralib.util.log
import com.britetix.sdk.api.Listener
import com.britetix.sdk.api.mmi.DeviceEvent

internal class EmulatedEventsHandler : EventsHandler {
    /**
     * Returns an error rather than an empty set, so the result differs from that of a device that
     * supports no events.
     */
    override suspend fun getSupportedDeviceEvents(): com.britetix.moments.jabralib.util.Result<Set<DeviceEvent.Event>> {
        this.log("getSupportedDeviceEvents()")
        return Result.Error(NotEmulatedException())
    }

    /**
     * The listener is not stored, so unsubscribing needs no matching subscribe.
     */
    override fun subscribeDeviceEvents(listener: Listener<DeviceEvent>) {
        this.log("subscribeDeviceEvents()")
    }

    override fun unsubscribeDeviceEvents(listener: Listener<DeviceEvent>) {
        this.log("unsubscribeDeviceEvents()")
    }
}
