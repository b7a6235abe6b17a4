package com.britetix.jabracollaboration.device

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArraySet
import unnamed.AndroidJCDevice
import unnamed.BleGnpCommunicator
import unnamed.CameraStatusController
import unnamed.ConnectionState
import unnamed.DeviceEventController
import unnamed.DeviceInfoController
import unnamed.GnpPacket
import unnamed.ProximityLevel
import unnamed.ScopeFactory
import unnamed.SoundModeController
import unnamed.WhiteboardCameraController

/**
 * Device reached over BLE. Connection calls go to bleCommunicator, whose state events are passed
 * on to every registered listener.
 */
class JCBLEDevice : AndroidJCDevice, Parcelable {

    private var name: String? = null
    private var address: String? = null
    /**
     * Starts at -100 dBm, which updateRssi maps to UNKNOWN, so it matches the initial proximity.
     */
    private var rssi: Int = -100
    private var proximity = ProximityLevel.UNKNOWN
    private var timestamp: Long = 0
    private var lastSentPacket: GnpPacket? = null
    private var lastReceivedPacket: GnpPacket? = null
    private var flags: Byte = 0
    private val deviceScope = ScopeFactory.create()
    /**
     * Controllers get the device only through a weak reference, so they never hold it strongly.
     */
    private val cameraStatusController = CameraStatusController(WeakReference(this), deviceScope)
    private val deviceInfoController = DeviceInfoController(WeakReference(this), deviceScope)
    private val whiteboardCameraController = WhiteboardCameraController(WeakReference(this), deviceScope)
    private val soundModeController = SoundModeController(WeakReference(this))
    private val deviceEventController = DeviceEventController(WeakReference(this))
    /**
     * Copy-on-write set: adding the same lambda twice keeps one entry. Notification walks a
     * snapshot, so a listener may remove itself while it is being called.
     */
    private val deviceStateListeners = CopyOnWriteArraySet<(ConnectionState) -> Unit>()
    /**
     * getDefaultAdapter() returns null when there is no Bluetooth adapter, and the !! then throws
     * during construction.
     */
    private val bleCommunicator = BleGnpCommunicator(this, BluetoothAdapter.getDefaultAdapter()!!, object : BleGnpCommunicator.StateListener {
        override fun onEvent(state: ConnectionState) {
            notifyConnectionState(state)
        }
    })

    override fun getWhiteboardCameraController() = whiteboardCameraController

    override fun getDeviceInfoController() = deviceInfoController

    override fun getCameraStatusController() = cameraStatusController

    override fun getRssi() = rssi

    override fun getTimestamp(): Long {
        return timestamp
    }

    fun getProximity() = proximity

    suspend fun syncState() {
        bleCommunicator.setReplyHandler(null)
    }

    override fun getAddress(): String? = address

    override suspend fun connect(context: Context) {
        bleCommunicator.connect(context)
    }

    override fun getName(): String? = name

    override fun addDeviceConnectionStateChangeListener(listener: (ConnectionState) -> Unit) {
        deviceStateListeners.add(listener)
    }

    override fun setLastSentPacket(packet: GnpPacket?) {
        lastSentPacket = packet
    }

    override suspend fun isConnected(): Boolean {
        return bleCommunicator.isGnpReadyPublic()
    }

    fun setAddress(value: String?) {
        address = value
    }

    override suspend fun disconnect(context: Context) {
        bleCommunicator.cancel(context)
    }

    override fun setLastReceivedPacket(packet: GnpPacket?) {
        lastReceivedPacket = packet
    }

    override fun removeDeviceConnectionStateChangeListener(listener: (ConnectionState) -> Unit) {
        deviceStateListeners.remove(listener)
    }

    override fun getFlags(): Byte = flags

    override fun close(context: Context) {
        bleCommunicator.close(context)
    }

    fun setName(value: String?) {
        name = value
    }

    override fun describeContents(): Int {
        return 0
    }

    fun setRssi(value: Int) {
        rssi = value
    }

    /**
     * Only a non-zero marker is written. CREATOR reads it back to decide whether to build a
     * device.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    fun setFlags(value: Byte) {
        flags = value
    }

    fun setTimestamp(value: Long) {
        timestamp = value
    }

    fun sendPacket(packet: GnpPacket, handler: (GnpPacket) -> Unit) {
        bleCommunicator.send(packet, handler)
    }

    fun updateRssi(rssi: Int) {
        setRssi(rssi)
        // Signal strength thresholds in dBm
        val calculatedState = when {
            rssi > -55 -> ProximityLevel.IMMEDIATE
            rssi > -76 -> ProximityLevel.NEAR
            rssi > -85 -> ProximityLevel.FAR
            else -> ProximityLevel.UNKNOWN
        }
        setProximity(calculatedState)
    }

    /**
     * Runs the listeners one after another on the calling thread, in the order they were added.
     */
    private fun notifyConnectionState(state: ConnectionState) {
        deviceStateListeners.forEach { it(state) }
    }

    fun setProximity(state: ProximityLevel) {
        proximity = state
    }

    fun queuePacket(packet: GnpPacket, handler: (GnpPacket) -> Unit) {
        bleCommunicator.enqueue(packet, handler)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<JCBLEDevice> = object : Parcelable.Creator<JCBLEDevice> {
            override fun createFromParcel(parcel: Parcel): JCBLEDevice? {
                // A zero marker gives null. Otherwise the result is a new instance with default
                // fields, since nothing else is read.
                if (parcel.readInt() != 0) {
                    return JCBLEDevice()
                }
                return null
            }

            // Elements start as null, as Parcelable.Creator.newArray expects.
            override fun newArray(size: Int): Array<JCBLEDevice?> {
                return arrayOfNulls(size)
            }
        }
    }
}
