/*
 * Serializes connect and disconnect requests for a JCDevice through a one-permit semaphore and
 * turns the device's connection-state callbacks into JCManagerListener calls on the main
 * dispatcher. connect takes the permit, records the device as active, subscribes to its state
 * changes and starts connecting, while disconnect takes the permit and closes the device. The
 * permit is released only by the state handler once an outcome state arrives (CONNECTED,
 * DISCONNECTED, CONNECTION_CLOSED, CANCELLED or an error), so a second connect or disconnect
 * suspends until the previous one has reported. A flag tracks whether a connection attempt is
 * still underway.
 */
package com.britetix.jabracollaboration.communication

import android.content.Context
import android.util.Log
import com.britetix.jabracollaboration.communication.model.DeviceConnectionState
import com.britetix.jabracollaboration.device.JCDevice
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore

class JCManager {
    // LISTENER
    interface JCManagerListener {
        fun onConnecting(device: JCDevice)
        fun onDisconnecting(device: JCDevice)
        fun onConnected(device: JCDevice)
        fun onBasicInfoAndSettingsFetched(device: JCDevice)
        fun onDisconnected(device: JCDevice)
        fun onCancelled(device: JCDevice)
        fun onError(device: JCDevice)
    }

    // Properties
    var activeDevice: JCDevice? = null
        private set

    private var jcManagerListener: JCManagerListener? = null

    /**
     * One permit means at most one connect or disconnect is in flight; it is acquired in the
     * caller's coroutine and released in a later handler coroutine, so for example a disconnect
     * issued right after connect suspends until the CONNECTED handler finishes.
     */
    private val semaphore = Semaphore(1)
    private val uiDispatcher: CoroutineDispatcher = Dispatchers.Main
    /**
     * Set by connect and cleared by every handled state except CONNECTING, CLOSING_CONNECTION and
     * NONE; atomic so callers on any thread can read it while the main dispatcher writes it.
     */
    private var inEstablishingConnectionState = AtomicBoolean(false)
    /**
     * Held once so every connect registers the same function reference rather than a new lambda.
     */
    private val deviceConnectionStateListener = this::onDeviceConnectionStateChanged

    fun setJCManagerListener(jcManagerListener: JCManagerListener?) {
        this.jcManagerListener = jcManagerListener
    }

    /**
     * Cancellation while waiting for the permit is logged and rethrown, so the caller still
     * cancels and no permit is taken.
     */
    private suspend fun acquireResource() {
        try {
            semaphore.acquire()
        } catch (e: CancellationException) {
            Log.d("BritetixCollaboration", "acquireResource CancellationException: ${e.message}")
            throw e
        }
    }

    /**
     * Semaphore.release throws IllegalStateException when releases outnumber acquires, for
     * instance if two outcome states arrive for one operation; it is logged and swallowed so the
     * listener callback after it still runs.
     */
    private fun releaseResource() {
        try {
            semaphore.release()
        } catch (e: IllegalStateException) {
            Log.d("BritetixCollaboration", "releaseResource IllegalStateException: ${e.message}")
        }
    }

    /**
     * Returns once device.connect returns, still holding the permit; the result arrives later
     * through the listener. activeDevice is replaced before subscribing, so incoming states are
     * reported against this device.
     */
    suspend fun connect(
        context: Context,
        device: JCDevice
    ) {
        acquireResource()

        // Set state to establishing connection
        inEstablishingConnectionState.set(true)

        // Set active device
        activeDevice = device

        // Start listening for device connection state changes
        device.addDeviceConnectionStateChangeListener(deviceConnectionStateListener)

        // Start connecting to the device
        device.connect(context)
    }

    /**
     * True from connect until an outcome state handler clears it.
     */
    fun isInEstablishingConnectionState(): Boolean =
        inEstablishingConnectionState.get()

    /**
     * Takes no permit, so it can run while connect holds one; if the device then reports
     * CANCELLED, that handler releases the permit.
     */
    suspend fun cancelEstablishingConnection(
        context: Context,
        device: JCDevice
    ) {
        device.cancelEstablishingConnection(context)
    }

    /**
     * Keeps the permit after returning; it is freed when the device reports DISCONNECTED,
     * CONNECTION_CLOSED or an error. activeDevice is left set.
     */
    suspend fun disconnect(
        context: Context,
        device: JCDevice
    ) {
        acquireResource()

        // Start disconnecting from the device
        device.close(context)
    }

    /**
     * False when no device has been connected yet.
     */
    suspend fun isConnected(): Boolean =
        activeDevice?.isConnected() ?: false

    private fun onDeviceConnectionStateChanged(
        deviceConnectionState: DeviceConnectionState
    ) {
        // States arriving while activeDevice is null are dropped. Each branch launches on a fresh
        // main-dispatcher scope, so listener calls happen on the main thread and this callback
        // returns at once.
        activeDevice?.let { device ->
            when (deviceConnectionState) {
                DeviceConnectionState.CONNECTING -> {
                    CoroutineScope(uiDispatcher).launch {
                        Log.d("BritetixCollaboration", "CONNECTING")
                        jcManagerListener?.onConnecting(device)
                    }
                }

                DeviceConnectionState.CLOSING_CONNECTION -> {
                    CoroutineScope(uiDispatcher).launch {
                        Log.d("BritetixCollaboration", "CLOSING_CONNECTION")
                        jcManagerListener?.onDisconnecting(device)
                    }
                }

                // onConnected fires first, then attach and the three fetches run in sequence, then
                // onBasicInfoAndSettingsFetched; the permit is released only after all of them, so
                // a queued disconnect waits for the fetches.
                DeviceConnectionState.CONNECTED -> {
                    CoroutineScope(uiDispatcher).launch {
                        Log.d("BritetixCollaboration", "CONNECTED")
                        inEstablishingConnectionState.set(false)
                        jcManagerListener?.onConnected(device)
                        device.jcEventFeature.attach()
                        device.jcEventFeature.fetchCameraStatusFromDevice()
                        device.jcInfoFeature.fetchInfoFromDevice()
                        device.jcVideoFeature.fetchVideoSettingsFromDevice()
                        jcManagerListener?.onBasicInfoAndSettingsFetched(device)

                        // Release the resource
                        releaseResource()
                    }
                }

                DeviceConnectionState.DISCONNECTED -> {
                    CoroutineScope(uiDispatcher).launch {
                        Log.d("BritetixCollaboration", "DISCONNECTED")
                        // Releases before notifying, so a connect started from onDisconnected can
                        // get the permit.
                        inEstablishingConnectionState.set(false)

                        // Release the resource
                        releaseResource()
                        jcManagerListener?.onDisconnected(device)
                    }
                }

                // Reported through the same onError as the generic ERROR state.
                DeviceConnectionState.INVALID_BLUETOOTH_ADDRESS_ERROR -> {
                    CoroutineScope(uiDispatcher).launch {
                        Log.d("BritetixCollaboration", "INVALID_BLUETOOTH_ADDRESS_ERROR")
                        inEstablishingConnectionState.set(false)

                        // Release the resource
                        releaseResource()
                        jcManagerListener?.onError(device)
                    }
                }

                // Only logs; the permit and the establishing flag are left unchanged.
                DeviceConnectionState.NONE -> {
                    CoroutineScope(uiDispatcher).launch {
                        Log.d("BritetixCollaboration", "NONE")
                    }
                }

                // Handled the same as DISCONNECTED, including the onDisconnected callback.
                DeviceConnectionState.CONNECTION_CLOSED -> {
                    CoroutineScope(uiDispatcher).launch {
                        Log.d("BritetixCollaboration", "CONNECTION_CLOSED")
                        inEstablishingConnectionState.set(false)

                        // Release the resource
                        releaseResource()
                        jcManagerListener?.onDisconnected(device)
                    }
                }

                DeviceConnectionState.CANCELLED -> {
                    CoroutineScope(uiDispatcher).launch {
                        Log.d("BritetixCollaboration", "CANCELLED")
                        inEstablishingConnectionState.set(false)

                        // Release the resource
                        releaseResource()
                        jcManagerListener?.onCancelled(device)
                    }
                }

                DeviceConnectionState.ERROR -> {
                    CoroutineScope(uiDispatcher).launch {
                        Log.d("BritetixCollaboration", "ERROR")
                        inEstablishingConnectionState.set(false)

                        // Release the resource
                        releaseResource()
                        jcManagerListener?.onError(device)
                    }
                }
            }
        }
    }
}
