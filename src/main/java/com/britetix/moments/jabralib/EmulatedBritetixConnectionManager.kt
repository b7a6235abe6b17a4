/*
 * Implements the SDK connection manager without any hardware. Every query reports no audio
 * connection, no devices and group 0. Preloading succeeds at once, and the logging and receiver
 * setup calls do nothing. The only state it holds is the set of connection-state listeners.
 */
package com.britetix.moments.jabralib

import android.bluetooth.BluetoothDevice
import android.os.Handler
import com.britetix.sdk.api.AsyncResult
import com.britetix.sdk.api.BritetixConnectionManager
import com.britetix.sdk.api.BritetixDevice
import com.britetix.sdk.api.BritetixError
import com.britetix.sdk.api.Listener

internal class EmulatedBritetixConnectionManager : BritetixConnectionManager {
    /**
     * Listeners are kept in a set, so adding the same listener twice keeps one entry, and nothing
     * in this class ever invokes them.
     */
    private val connectionStateListeners = mutableSetOf<Listener<Boolean>>()

    override fun preloadDeviceInfo(
        pathToZip: String?,
        callback: AsyncResult<BritetixError>,
    ) {
        // Reports success at once on the calling thread without reading pathToZip, which may be
        // null.
        callback.onProvided(BritetixError.NO_ERROR)
    }

    override fun addConnectionStateListener(listener: Listener<Boolean>) {
        connectionStateListeners.add(listener)
    }

    override fun removeConnectionStateListener(listener: Listener<Boolean>) {
        connectionStateListeners.remove(listener)
    }

    override fun isDeviceMediaAudioConnected(btDevice: BluetoothDevice): Boolean = false

    override fun isDeviceVoiceAudioConnected(btDevice: BluetoothDevice): Boolean = false

    override fun getGroupId(btDevice: BluetoothDevice): Int = 0

    override fun setLocalLoggingListener(
        handler: Handler?,
        listener: Listener<String>?,
    ) {
        // NOOP
    }

    override fun setConnectionStateBroadcastReceiverClass(receiverClass: Class<*>?) {
        // NOOP
    }

    override fun configureLogging(
        enableLocalLogging: Boolean,
        enableCloudLogging: Boolean,
    ) {
        // NOOP
    }

    override fun getBritetixDevices(): MutableList<BritetixDevice> = mutableListOf()

    override fun close() {
        // NOOP
    }

    override fun isLeAudioConnected(btDevice: BluetoothDevice): Boolean = false
}
