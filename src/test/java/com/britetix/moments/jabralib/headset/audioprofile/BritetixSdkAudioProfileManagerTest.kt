/*
 * Checks how BritetixSdkAudioProfileManager.addListener reports its outcome through
 * AudioProfileManager.Callback. Four cases are covered: a headset whose event query fails, one
 * that lists AUDIO_READY, one that lists no events, and no headset at all.
 * managerOfAHeadsetAnswering builds a DeviceProvider around a runtime proxy Device; its only
 * working method returns an events handler that gives back the chosen answer. Each test calls
 * addListener on one manager, mostly twice with separate Outcomes objects, and asserts right after
 * the calls. That immediate assertion relies on the work finishing on the calling thread under
 * Dispatchers.Unconfined.
 */
package com.britetix.moments.jabralib.headset.audioprofile

import com.britetix.moments.jabralib.connections.state.DeviceConnectionState
import com.britetix.moments.jabralib.devices.ConnectionEvent
import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.headset.UnsupportedException
import com.britetix.moments.jabralib.headset.events.EventsHandler
import com.britetix.moments.jabralib.util.Result
import com.britetix.sdk.api.Listener
import com.britetix.sdk.api.mmi.DeviceEvent
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Each addListener call hears through its callback whether its listener was added, whatever the headset answers
 * when asked for the events it supports. (Robolectric for the manager's error log.)
 */
@RunWith(RobolectricTestRunner::class)
class BritetixSdkAudioProfileManagerTest {
    /**
     * The listener ignores everything; only the callback outcomes are checked. The same instance
     * is passed in both calls of a test, so the second call adds a listener that was already
     * given.
     */
    private val listener = object : AudioProfileManager.Listener {
        override fun onAudioProfileChange(event: AudioProfileEvent) {}
        override fun onError(error: String) {}
    }

    /** The outcomes of one addListener call, in order. */
    private class Outcomes : AudioProfileManager.Callback {
        /**
         * One entry is recorded per callback invocation. A call answered twice, or never, shows up
         * as a list other than one entry.
         */
        val heard = mutableListOf<String>()
        override fun onListenerAdded() { heard += "added" }
        override fun onError(error: String) { heard += "error" }
    }

    /** With no answer, no headset is connected. */
    private fun managerOfAHeadsetAnswering(answer: Result<Set<DeviceEvent.Event>>?): BritetixSdkAudioProfileManager {
        val events = object : EventsHandler {
            // The !! never throws. This handler is reachable only through the proxy device, and
            // that device exists only when answer is not null.
            override suspend fun getSupportedDeviceEvents() = answer!!
            override fun subscribeDeviceEvents(listener: Listener<DeviceEvent>) {}
            override fun unsubscribeDeviceEvents(listener: Listener<DeviceEvent>) {}
        }
        // Any Device method other than getEventsHandler throws UnsupportedOperationException
        // naming the method. A test therefore fails if the manager uses more of the device than
        // its events handler. takeIf turns the proxy into null when there is no answer.
        val device = Proxy.newProxyInstance(Device::class.java.classLoader, arrayOf(Device::class.java)) { _, method, _ ->
            if (method.name == "getEventsHandler") events else throw UnsupportedOperationException(method.name)
        }.takeIf { answer != null } as Device?
        val provider = object : DeviceProvider {
            // The same device serves as both connected and last connected. The listener
            // registrations below are no-ops, so no connection change is ever reported.
            override val connectedDevice = device
            override val lastConnectedDevice = device
            override fun addDeviceConnectionStateChangeListener(listener: (DeviceConnectionState) -> Unit) {}
            override fun removeDeviceConnectionStateChangeListener(listener: (DeviceConnectionState) -> Unit) {}
            override fun addConnectionEventChangeListener(onEvent: (ConnectionEvent) -> Unit) {}
            override fun removeConnectionEventChangeListener(onEvent: (ConnectionEvent) -> Unit) {}
        }
        return BritetixSdkAudioProfileManager(provider, Dispatchers.Unconfined)
    }

    @Test
    fun aHeadsetThatCannotTellItsEventsGivesEachCallerAnError() {
        // As a GAIA headset's events handler answers.
        val manager = managerOfAHeadsetAnswering(Result.Error(UnsupportedException()))
        val first = Outcomes().also { manager.addListener(listener, it) }
        // The second call still gets its own error, whether or not the first call had been
        // refused.
        val second = Outcomes().also { manager.addListener(listener, it) }
        assertEquals(listOf("error"), first.heard)
        assertEquals(listOf("error"), second.heard)
    }

    @Test
    fun aSecondCallerIsToldItsListenerWasAdded() {
        // AUDIO_READY alone is enough for the manager to accept the listener.
        val manager = managerOfAHeadsetAnswering(Result.Success(setOf(DeviceEvent.Event.AUDIO_READY)))
        val first = Outcomes().also { manager.addListener(listener, it) }
        // Adding the same listener a second time is answered with "added", not an error.
        val second = Outcomes().also { manager.addListener(listener, it) }
        assertEquals(listOf("added"), first.heard)
        assertEquals(listOf("added"), second.heard)
    }

    @Test
    fun aHeadsetWithoutTheAudioEventsGivesEachCallerAnError() {
        // The query succeeds here, but the set holds none of the events the manager needs.
        val manager = managerOfAHeadsetAnswering(Result.Success(emptySet()))
        val first = Outcomes().also { manager.addListener(listener, it) }
        val second = Outcomes().also { manager.addListener(listener, it) }
        assertEquals(listOf("error"), first.heard)
        assertEquals(listOf("error"), second.heard)
    }

    @Test
    fun withNoHeadsetConnectedTheCallerGetsAnError() {
        // A null answer makes the provider report no connected device, so the manager has no
        // events handler to ask.
        val outcomes = Outcomes().also { managerOfAHeadsetAnswering(null).addListener(listener, it) }
        assertEquals(listOf("error"), outcomes.heard)
    }
}
