/*
 * Connects the BritetixDevice event API to EventsProxy. The supported-events query is turned from
 * a callback into a suspend call, and listener registration is passed straight through to the
 * device.
 */
package com.britetix.moments.jabralib.headset.events

import android.os.Bundle
import com.britetix.moments.jabralib.util.Result
import com.britetix.sdk.api.Callback
import com.britetix.sdk.api.BritetixDevice
import com.britetix.sdk.api.BritetixError
import com.britetix.sdk.api.Listener
import com.britetix.sdk.api.mmi.DeviceEvent
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class BritetixDeviceEventsProxy(private val britetixDevice: BritetixDevice) : EventsProxy {
    /**
     * The device must answer exactly once, because suspendCoroutine throws on a second resume and
     * waits forever if no answer comes.
     */
    override suspend fun getSupportedDeviceEvents(): Result<Set<DeviceEvent.Event>> = suspendCoroutine { continuation ->
        britetixDevice.getSupportedDeviceEvents(object : Callback<Set<DeviceEvent.Event>> {
            override fun onError(britetixError: BritetixError, bundle: Bundle?) {
                // Every error code, NOT_SUPPORTED included, becomes a plain Result.Error holding
                // the code's name, unlike the mapping in the equalizer proxy.
                continuation.resume(Result.Error(britetixError.name))
            }

            override fun onProvided(supportedEvents: Set<DeviceEvent.Event>) {
                continuation.resume(Result.Success(supportedEvents))
            }
        })
    }

    override fun subscribeDeviceEvents(listener: Listener<DeviceEvent>) {
        britetixDevice.subscribeDeviceEvents(listener)
    }

    override fun unsubscribeDeviceEvents(listener: Listener<DeviceEvent>) {
        britetixDevice.unsubscribeDeviceEvents(listener)
    }
}
