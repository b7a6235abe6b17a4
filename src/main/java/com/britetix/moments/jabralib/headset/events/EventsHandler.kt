/*
 * Declares how callers ask which device events a headset reports, and how they add or remove
 * listeners for those events.
 */
package com.britetix.moments.jabralib.headset.events

import com.britetix.moments.jabralib.util.Result
import com.britetix.sdk.api.Listener
import com.britetix.sdk.api.mmi.DeviceEvent

interface EventsHandler {
    suspend fun getSupportedDeviceEvents(): Result<Set<DeviceEvent.Event>>
    fun subscribeDeviceEvents(listener: Listener<DeviceEvent>)
    fun unsubscribeDeviceEvents(listener: Listener<DeviceEvent>)
}
