/*
 * Declares the device-facing event operations that a handler delegates to, which keeps the handler
 * free of direct BritetixDevice calls.
 */
package com.britetix.moments.jabralib.headset.events

import com.britetix.moments.jabralib.util.Result
import com.britetix.sdk.api.Listener
import com.britetix.sdk.api.mmi.DeviceEvent

/**
 * Mirrors EventsHandler one-to-one, and BritetixDeviceEventsHandler forwards each call here.
 */
interface EventsProxy {
    suspend fun getSupportedDeviceEvents(): Result<Set<DeviceEvent.Event>>
    fun subscribeDeviceEvents(listener: Listener<DeviceEvent>)
    fun unsubscribeDeviceEvents(listener: Listener<DeviceEvent>)
}
