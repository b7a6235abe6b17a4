/*
 * Turns Bluetooth link state changes into device lookups. On construction, and whenever the state
 * moves to CONNECTED, it launches a coroutine on Dispatchers.Default that asks the discovery
 * handler for a device and reports the outcome through gaiaDeviceConnectionStateListener. A move
 * to DISCONNECTED or UNAVAILABLE cancels the pending lookup and broadcasts false. Because the
 * first lookup starts inside the constructor, both listeners must be assigned promptly or that
 * result goes to the default no-op lambdas.
 */
package com.britetix.moments.gaialib.repositories.connection

import android.content.Context
import com.britetix.moments.gaialib.repositories.GaiaDeviceImpl
import com.britetix.moments.gaialib.repositories.discovery.DiscoverAndFilterGAIADevicesHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class FetchGaiaDevicesManager(var context: Context) {
    var gaiaDeviceConnectionStateListener: (GAIADeviceConnectionState) -> Unit = {}

    private var gaiaConnectionManagerState: GaiaConnectionState = GaiaConnectionState.UNAVAILABLE
    /**
     * Only assigned from outside this class; a found device with this address is reported as an
     * error rather than as a new connection.
     */
    var connectedDeviceBluetoothAddress: String? = null

    private var fetchDevicesJob: Job? = null

    private val discoverGAIAHandler = DiscoverAndFilterGAIADevicesHandler()

    /**
     * A failed result and a null device both end as Error("ERROR"). A device matching
     * connectedDeviceBluetoothAddress gives Error("already connected") and no broadcast.
     */
    private suspend fun fetchAndFilterForGaiaDevices() {
        val result = discoverGAIAHandler.getGaiaDevice(context)
        val device = result.getOrNull()
        device?.let {
            if (it.bluetoothAddress != connectedDeviceBluetoothAddress) {
                val gaiaDevice = GaiaDeviceImpl(context, it.bluetoothAddress)
                gaiaDeviceConnectionStateListener.invoke(GAIADeviceConnectionState.Connected(gaiaDevice))
                gaiaOnDeviceConnectionBroadcast(true)
            } else {
                gaiaDeviceConnectionStateListener.invoke(GAIADeviceConnectionState.Error("already connected"))
            }
        } ?: gaiaDeviceConnectionStateListener.invoke(GAIADeviceConnectionState.Error("ERROR"))
    }

    private fun setGaiaConnectionManagerState(state: GaiaConnectionState) {
        gaiaConnectionManagerState = state
        when (state) {
            GaiaConnectionState.UNAVAILABLE,
            GaiaConnectionState.DISCONNECTED,
            -> {
                fetchDevicesJob?.cancel()
                fetchDevicesJob = null
                gaiaOnDeviceConnectionBroadcast(false)
            }
            GaiaConnectionState.CONNECTED -> {
                // The job is kept so that a later DISCONNECTED or UNAVAILABLE can cancel it.
                fetchDevicesJob =
                    CoroutineScope(Dispatchers.Default).launch {
                        fetchAndFilterForGaiaDevices()
                    }
            }
        }
    }

    /**
     * Repeats are dropped. For example, starting from UNAVAILABLE, a first UNAVAILABLE does
     * nothing, while a first DISCONNECTED cancels the lookup started by init.
     */
    fun onGaiaConnectionManagerStateChanged(state: GaiaConnectionState) {
        if (gaiaConnectionManagerState != state) {
            setGaiaConnectionManagerState(state)
        }
    }
    var gaiaOnDeviceConnectionBroadcast: (Boolean) -> Unit = {}

    /**
     * The lookup starts even though the stored state begins as UNAVAILABLE.
     */
    init {
        fetchDevicesJob =
            CoroutineScope(Dispatchers.Default).launch {
                fetchAndFilterForGaiaDevices()
            }
    }
}
