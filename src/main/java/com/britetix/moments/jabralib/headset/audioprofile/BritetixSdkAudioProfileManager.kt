/*
 * Connects audio-profile listeners to the connected headset's device-event stream through one
 * shared ListenerAdapter. The first addListener creates the adapter, then asynchronously checks
 * that the device supports AUDIO_READY before subscribing it, and reports the outcome through the
 * callback; later adds just join the adapter. ListenerAdapter turns each device event that carries
 * an A2DP or SCO parameter into an AudioProfileEvent for every listener, and forwards SDK errors
 * by name. removeListener unsubscribes and drops the adapter once its last listener is gone.
 */
package com.britetix.moments.jabralib.headset.audioprofile

import android.os.Bundle
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.util.Result
import com.britetix.moments.jabralib.util.loge
import com.britetix.sdk.api.BritetixError
import com.britetix.sdk.api.mmi.DeviceEvent
import java.util.EnumSet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineDispatcher

internal class BritetixSdkAudioProfileManager internal constructor(
    private val deviceProvider: DeviceProvider,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Main,
) : AudioProfileManager {

    /**
     * Null when no subscription is held or pending; it is cleared on unsupported events, a failed
     * query or the last removal, so the next add starts over.
     */
    private var listenerAdapter: ListenerAdapter? = null

    override fun addListener(listener: AudioProfileManager.Listener, callback: AudioProfileManager.Callback) {
        // Without a connected device, the listener is dropped and the callback gets an error.
        deviceProvider.connectedDevice ?: return callback.onError("No connected device")

        // All listeners share one adapter and one SDK subscription, so only the first add queries
        // events and subscribes; later adds are confirmed at once.
        if (listenerAdapter == null) {
            listenerAdapter = ListenerAdapter()

            // Only subscribe if the device supports the events that we are interested in
            deviceProvider.connectedDevice?.let {
                // With the default main dispatcher the query runs later, so addListener returns,
                // and adds the listener below, before the callback fires.
                CoroutineScope(dispatcher).launch {
                    when (val result = it.eventsHandler.getSupportedDeviceEvents()) {
                        is Result.Success -> {
                            val supportedDeviceEvents = result.value as Set<DeviceEvent.Event>
                            // Unsupported devices get no subscription: the adapter is dropped, so
                            // the next add queries again, and the callback gets an error.
                            if (!supportedDeviceEvents.containsAll(AUDIO_PROFILE_EVENTS)) {
                                listenerAdapter = null
                                callback.onError("Audio profile events not supported")
                                return@launch
                            }

                            // The device is read again after the query; if it has gone, no
                            // subscription is made, yet onListenerAdded is still called.
                            deviceProvider.connectedDevice?.let { adapter ->
                                listenerAdapter?.let { adapter.eventsHandler.subscribeDeviceEvents(it) }
                            }

                            callback.onListenerAdded()
                        }
                        is Result.Error -> {
                            this@BritetixSdkAudioProfileManager.loge("Failed to get supported device events: ${result.exception.message}")
                            listenerAdapter = null
                            callback.onError("Failed to get supported device events: ${result.exception.message}")
                        }
                    }
                }
            }
        } else {
            callback.onListenerAdded()
        }

        // Reached for every add that found a device, whether first or later.
        listenerAdapter?.addListener(listener)
    }

    override fun removeListener(listener: AudioProfileManager.Listener) {
        val device = deviceProvider.connectedDevice
        listenerAdapter?.removeListener(listener)

        listenerAdapter?.let { adapter ->
            if (adapter.size == 0) {
                device?.eventsHandler?.unsubscribeDeviceEvents(adapter)
                listenerAdapter = null
            }
        }
    }

    private class ListenerAdapter : com.britetix.sdk.api.Listener<DeviceEvent> {

        /**
         * A listener added twice gets every event twice, since remove takes out only one
         * occurrence.
         */
        private val listeners = ArrayList<AudioProfileManager.Listener>()

        fun addListener(listener: AudioProfileManager.Listener) {
            listeners.add(listener)
        }

        fun removeListener(listener: AudioProfileManager.Listener) {
            listeners.remove(listener)
        }

        val size
            get() = listeners.size

        override fun onError(britetixError: BritetixError, extra: Bundle?) {
            listeners.forEach {
                it.onError(britetixError.name)
            }
        }

        override fun onProvided(deviceEvent: DeviceEvent) {
            val event = getAudioProfileParamsFromEvent(deviceEvent)

            event?.let { audioEvent ->
                listeners.forEach {
                    it.onAudioProfileChange(AudioProfileEvent.from(audioEvent))
                }
            }
        }

        /**
         * Returns the first match in the event's own parameter order: parameters [AUDIO_SCO,
         * AUDIO_A2DP] give AUDIO_SCO; with neither present it returns null, and onProvided
         * notifies nobody.
         */
        private fun getAudioProfileParamsFromEvent(event: DeviceEvent): DeviceEvent.Param? {
            val audioProfileParams = listOf(
                DeviceEvent.Param.AUDIO_A2DP,
                DeviceEvent.Param.AUDIO_SCO,
            )

            event.parameters().forEach {
                if (it in audioProfileParams) return it
            }

            return null
        }
    }

    companion object {
        /**
         * Events a device must report as supported before the adapter is subscribed.
         */
        internal val AUDIO_PROFILE_EVENTS = EnumSet.of(
            DeviceEvent.Event.AUDIO_READY
        )
    }
}
