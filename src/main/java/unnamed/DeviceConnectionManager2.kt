/*
 * Serializes connect and disconnect requests with a single-permit semaphore and turns device state
 * callbacks into listener calls on the main dispatcher. connect and disconnect each take the
 * permit before starting. The permit is handed back only from the state callback: after CONNECTED
 * has finished its fetches, or when a disconnect, cancel or error state arrives. A second request
 * therefore suspends until the previous one reaches one of those states.
 */
package unnamed

import android.content.Context
import android.util.Log
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.Dispatchers

class DeviceConnectionManager2 {

    var device: ConnectionConfig? = null
        private set

    var listener: ConnectionListener? = null

    interface ConnectionListener {
        fun onConnecting(wr: ConnectionConfig)
        fun onConnected(wr: ConnectionConfig)
        fun onBasicInfoAndSettingsFetched(wr: ConnectionConfig)
        fun onDisconnecting(wr: ConnectionConfig)
        fun onDisconnected(wr: ConnectionConfig)
        fun onCancelled(wr: ConnectionConfig)
        fun onError(wr: ConnectionConfig)
    }

    /**
     * Permits go from 1 to 0 in connect, back to 1 after the CONNECTED fetches, to 0 again in
     * disconnect, and to 1 on DISCONNECTED.
     */
    private val resourceLock = Semaphore(1, 0)

    private val scope = Dispatchers.Main

    /**
     * Becomes true when connect takes the permit, not when CONNECTED arrives. Every disconnect,
     * cancel and error state resets it to false; CONNECTING, CLOSING_CONNECTION and NONE leave it
     * unchanged.
     */
    private var connected = AtomicBoolean(false)
    public val isConnected: Boolean
        get() = connected.get()

    /**
     * Stored once so every connect registers the same function reference object.
     */
    private val connectionStateListener = ::onDeviceConnectionStateChanged

    // Notifies the listener of the device's connection state changes from a coroutine.
    private fun onDeviceConnectionStateChanged(state: DeviceConnectionState) {
        // Read once, so each launched coroutine reports the device that was current when the
        // callback arrived. States that arrive while device is still null are dropped.
        val wr = device

        wr?.let {
            when(state) {
                DeviceConnectionState.CONNECTING -> {
                        CoroutineScope(scope).launch {
                            Log.d("BritetixCollaboration", "CONNECTING")
                            listener?.onConnecting(wr)
                        }
                }
                DeviceConnectionState.CONNECTED -> {
                    CoroutineScope(scope).launch {
                        Log.d("BritetixCollaboration", "CONNECTED")
                        listener?.onConnected(wr)
                        // The fetches run in order inside this coroutine, and the permit stays
                        // held until all of them have returned, so a waiting disconnect starts
                        // only afterwards.
                        wr.infoController().fetchBasicInfo()
                        wr.infoController().fetchSettings()
                        wr.privacyController().fetchDevicePrivacy()
                        wr.mediaController().fetchFreeMediaSpace()
                        listener?.onBasicInfoAndSettingsFetched(wr)
                        releaseResource()
                    }
                }
                DeviceConnectionState.DISCONNECTED -> {
                    CoroutineScope(scope).launch {
                        Log.d("BritetixCollaboration", "DISCONNECTED")
                        // Cleared before the release, so a connect waiting on the permit can only
                        // set it back to true afterwards.
                        connected.set(false)
                        releaseResource()
                        listener?.onDisconnected(wr)
                    }
                }
                DeviceConnectionState.CLOSING_CONNECTION -> {
                    CoroutineScope(scope).launch {
                        Log.d("BritetixCollaboration", "CLOSING_CONNECTION")
                        listener?.onDisconnecting(wr)
                    }
                }
                DeviceConnectionState.CONNECTION_CLOSED -> {
                    CoroutineScope(scope).launch {
                        Log.d("BritetixCollaboration", "CONNECTION_CLOSED")
                        connected.set(false)
                        releaseResource()
                        listener?.onDisconnected(wr)
                    }
                }
                DeviceConnectionState.CANCELLED -> {
                    CoroutineScope(scope).launch {
                        Log.d("BritetixCollaboration", "CANCELLED")
                        connected.set(false)
                        releaseResource()
                        listener?.onCancelled(wr)
                    }
                }
                DeviceConnectionState.ERROR -> {

                    CoroutineScope(scope).launch {
                        Log.d("BritetixCollaboration", "ERROR")
                        connected.set(false)
                        releaseResource()
                        listener?.onError(wr)
                    }
                }
                DeviceConnectionState.INVALID_BLUETOOTH_ADDRESS_ERROR-> {
                    CoroutineScope(scope).launch {
                        Log.d("BritetixCollaboration", "INVALID_BLUETOOTH_ADDRESS_ERROR")
                        connected.set(false)
                        releaseResource()
                        listener?.onError(wr)
                    }
                }
                DeviceConnectionState.NONE -> {
                    CoroutineScope(scope).launch {
                            Log.d("BritetixCollaboration", "NONE")
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * State callbacks can release without a matching acquire, for example DISCONNECTED after a
     * completed connect, when permits are already at 1. The kotlinx Semaphore then throws
     * IllegalStateException, which is logged and ignored here.
     */
    private fun releaseResource() {
        try {
            resourceLock.release()
        } catch (e: IllegalStateException) {
            Log.d("BritetixCollaboration", "releaseResource IllegalStateException: ${e.message}")
        }
    }

    /**
     * A cancellation while waiting is logged and rethrown, so the caller stops without holding the
     * permit.
     */
    private suspend fun acquireResource() {
        try {
            resourceLock.acquire()
        } catch (e: CancellationException) {
            // Get cancelled while waiting on the lock
            Log.d("BritetixCollaboration", "acquireResource CancellationException: ${e.message}")
            throw e
        }
    }

    /**
     * Does not take the permit, so it can run alongside a connect or disconnect in progress.
     */
    suspend fun fetchDeviceInfo(context: Context, wr: ConnectionConfig) {
        wr.fetchBasicInfo(context)
    }

    /**
     * Suspends until the permit is free. device and the state listener are set before
     * connectDevice, so even the first callback finds device non-null.
     */
    suspend fun connect(context: Context, wr: ConnectionConfig) {
        acquireResource()
        connected.set(true)
        this@DeviceConnectionManager2.device = wr
        wr.addDeviceConnectionStateChangeListener(connectionStateListener)
        wr.connectDevice(context)
    }

    /**
     * The permit taken here is released only by state callbacks, which reach this manager through
     * the listener registered in connect.
     */
    suspend fun disconnect(context: Context, wr: ConnectionConfig) {
        acquireResource()
        wr.disconnectDevice(context)
    }
}
