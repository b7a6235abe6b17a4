/*
 * Implements EventsHandler for headsets without event support. The query always fails with
 * UnsupportedException, and subscribing or unsubscribing does nothing, so no listener is ever
 * called.
 */
package com.britetix.moments.jabralib.headset.events

import com.britetix.moments.jabralib.headset.UnsupportedException
import com.britetix.moments.jabralib.util.Result
import com.britetix.sdk.api.Listener
import com.britetix.sdk.api.mmi.DeviceEvent

class GaiaDeviceEventsHandler : EventsHandler {
    override suspend fun getSupportedDeviceEvents(): Result<Set<DeviceEvent.Event>> {
        return Result.Error(UnsupportedException())
    }

    override fun subscribeDeviceEvents(listener: Listener<DeviceEvent>) = Unit

    override fun unsubscribeDeviceEvents(listener: Listener<DeviceEvent>) = Unit
}
