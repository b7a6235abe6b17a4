/*
 * Serves device events by handing every call to an EventsProxy. The only thing it adds is a thread
 * switch for the suspend query.
 */
package com.britetix.moments.jabralib.headset.events

import com.britetix.moments.jabralib.util.Result
import com.britetix.sdk.api.Listener
import com.britetix.sdk.api.mmi.DeviceEvent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BritetixDeviceEventsHandler(
    private val eventsProxy: EventsProxy,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default,
) : EventsHandler {
    /**
     * The proxy query runs on the injected dispatcher, which is Default unless the caller passes
     * another one. Subscribe and unsubscribe stay on the calling thread.
     */
    override suspend fun getSupportedDeviceEvents(): Result<Set<DeviceEvent.Event>> = withContext(dispatcher) {
        eventsProxy.getSupportedDeviceEvents()
    }

    override fun subscribeDeviceEvents(listener: Listener<DeviceEvent>) =
        eventsProxy.subscribeDeviceEvents(listener)

    override fun unsubscribeDeviceEvents(listener: Listener<DeviceEvent>) =
        eventsProxy.unsubscribeDeviceEvents(listener)
}
