/*
 * Simulates a device link without Bluetooth. connect reports CONNECTING, then CONNECTED either at
 * once or after a delay run on a coroutine. cancel reports CANCELLED and close reports
 * DISCONNECTED. Every state change goes to the single listener passed in, and gnpConnected holds
 * the value that isConnected returns.
 */
package com.britetix.jabracollaboration.communication

import android.content.Context
import android.util.Log
import com.britetix.jabracollaboration.Cons
import com.britetix.jabracollaboration.communication.gnp.GnpPacket
import com.britetix.jabracollaboration.communication.model.DeviceConnectionState
import com.britetix.jabracollaboration.device.JCDevice
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Mock communicator for simulating device functionalities.
 */
class JCEmulatedCommunicator(
    private val jcDevice: JCDevice,
    private val jcMockCommunicatorListener: JCMockCommunicatorListener,
    private val delayWhenConnecting: Long = 5000L,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Main
) : JCCommunicator {

    /**
     * Gets state changes in the order they happen. Each arrives on the caller's thread, except a
     * delayed CONNECTED, which arrives on the dispatcher's thread.
     */
    interface JCMockCommunicatorListener {
        fun onDeviceConnectionStateChanged(deviceConnectionState: DeviceConnectionState)
    }

    /**
     * True only from a CONNECTED notification until the next close; cancel leaves it as it is.
     */
    private var gnpConnected = false
    private var context: Context? = null

    override fun connect(context: Context) {
        Log.e(Cons.JC_TAG, "JCMockCommunicator::connect()  Thread: ${Thread.currentThread()}")

        this.context = context

        notifyDeviceConnectionStateChanged(DeviceConnectionState.CONNECTING)

        // Simulate some connecting time
        if (delayWhenConnecting > 0L) {
            // Example with the defaults: connect returns right after CONNECTING, and about 5000 ms
            // later the main dispatcher sets gnpConnected and reports CONNECTED.
            CoroutineScope(dispatcher).launch {
                delay(delayWhenConnecting)

                Log.e(Cons.JC_TAG, "JCMockCommunicator::postDelayed()  Thread: ${Thread.currentThread()}")
                gnpConnected = true
                notifyDeviceConnectionStateChanged(DeviceConnectionState.CONNECTED)
            }
        } else {
            // A delay of zero or less connects synchronously, so the listener sees CONNECTING and
            // then CONNECTED before connect returns.
            gnpConnected = true
            notifyDeviceConnectionStateChanged(DeviceConnectionState.CONNECTED)
        }

        Log.e(Cons.JC_TAG, "JCMockCommunicator::connect() out Thread: ${Thread.currentThread()}")
    }

    override fun cancelEstablishingConnection(context: Context) {
        Log.e(Cons.JC_TAG, "JCMockCommunicator::cancel()  Thread: ${Thread.currentThread()}")
        notifyDeviceConnectionStateChanged(DeviceConnectionState.CANCELLED)
    }

    override fun closeBluetoothConnection(context: Context) {
        Log.e(Cons.JC_TAG, "JCMockCommunicator::close()  Thread: ${Thread.currentThread()}")

        // Cleared before notifying, so a listener that calls isConnected sees false.
        gnpConnected = false

        notifyDeviceConnectionStateChanged(DeviceConnectionState.DISCONNECTED)
    }

    fun isConnected(): Boolean {
        return gnpConnected
    }

    override fun request(packet: GnpPacket, requestHandler: (Result<GnpPacket>) -> Unit) {
        Log.d(Cons.JC_TAG, "JCMockCommunicator::request: ${packet.description()}")
    }

    override fun attach(packet: GnpPacket, requestHandler: (Result<GnpPacket>) -> Unit) {
        Log.d(Cons.JC_TAG, "JCMockCommunicator::attach: ${packet.description()}")
    }

    private fun notifyDeviceConnectionStateChanged(deviceConnectionState: DeviceConnectionState) {
        jcMockCommunicatorListener.onDeviceConnectionStateChanged(deviceConnectionState)
    }
}
