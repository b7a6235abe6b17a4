package com.britetix.jabracollaboration.device

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArraySet
import unnamed.AncController
import unnamed.AndroidJCDevice
import unnamed.BatteryController
import unnamed.ConnectionState
import unnamed.EmulatedDeviceEventController
import unnamed.GnpPacket
import unnamed.HearingEnhancementController
import unnamed.MockCommunicator
import unnamed.MuteController
import unnamed.ProximityLevel

/**
 * Emulated device with the same device contract as JCBLEDevice, driven by MockCommunicator instead
 * of Bluetooth.
 */
class JCEmulatedDevice : AndroidJCDevice, Parcelable {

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
    /**
     * Controllers get the device only through a weak reference, so they never hold it strongly.
     */
    private val batteryController = BatteryController(WeakReference(this))
    private val ancController = AncController(WeakReference(this))
    private val deviceEventController = EmulatedDeviceEventController(WeakReference(this))
    private val hearingController = HearingEnhancementController(WeakReference(this))
    private val muteController = MuteController(WeakReference(this))
    /**
     * Copy-on-write set: a duplicate lambda is stored once, and a listener may remove itself
     * during notification.
     */
    private val deviceStateListeners = CopyOnWriteArraySet<(ConnectionState) -> Unit>()
    /**
     * Every state change reported by the mock is passed on to all registered listeners.
     */
    private val mockCommunicator = MockCommunicator(this, object : MockCommunicator.StateListener {
        override fun onStateChanged(state: ConnectionState) {
            state.ordinal
            notifyConnectionState(state)
        }
    })


    override fun getCameraStatusController(): BatteryController {
        return batteryController
    }

    override fun getDeviceInfoController() = ancController

    override fun getWhiteboardCameraController() = deviceEventController

    fun setProximity(state: ProximityLevel) {
        proximity = state
    }

    override suspend fun connect(context: Context) {
        mockCommunicator.connect(context)
    }

    override fun getRssi() = rssi

    override fun addDeviceConnectionStateChangeListener(listener: (ConnectionState) -> Unit) {
        deviceStateListeners.add(listener)
    }

    fun getProximity() = proximity

    override suspend fun isConnected(): Boolean {
        return mockCommunicator.isConnected()
    }

    fun setAddress(value: String?) {
        address = value
    }

    override fun getName(): String? = name

    override fun setLastSentPacket(packet: GnpPacket?) {
        lastSentPacket = packet
    }

    fun setName(value: String?) {
        name = value
    }

    override fun removeDeviceConnectionStateChangeListener(listener: (ConnectionState) -> Unit) {
        deviceStateListeners.remove(listener)
    }

    override fun getFlags(): Byte = flags

    fun setTimestamp(value: Long) {
        timestamp = value
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun setLastReceivedPacket(packet: GnpPacket?) {
        lastReceivedPacket = packet
    }

    fun setFlags(value: Byte) {
        flags = value
    }

    override fun getAddress(): String? = address

    /**
     * Only a non-zero marker is written. CREATOR reads it back to decide whether to build a
     * device.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    fun setRssi(value: Int) {
        rssi = value
    }

    override fun getTimestamp(): Long {
        return timestamp
    }

    override fun close(context: Context) {
        mockCommunicator.emitState(context)
    }

    override suspend fun disconnect(context: Context) {
        mockCommunicator.cancel(context)
    }

    fun updateRssi(rssi: Int) {
        setRssi(rssi)
        // Signal strength thresholds in dBm
        setProximity(when {
            rssi > -55 -> ProximityLevel.IMMEDIATE
            rssi > -76 -> ProximityLevel.NEAR
            rssi > -85 -> ProximityLevel.FAR
            else -> ProximityLevel.UNKNOWN
        })
    }

    /**
     * Runs the listeners one after another on the calling thread, in the order they were added.
     */
    private fun notifyConnectionState(state: ConnectionState) {
        deviceStateListeners.forEach { it(state) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<JCEmulatedDevice> = object : Parcelable.Creator<JCEmulatedDevice> {
            override fun createFromParcel(parcel: Parcel): JCEmulatedDevice? {
                // A zero marker gives null. Otherwise the result is a new instance with default
                // fields.
                if (parcel.readInt() != 0) {
                    return JCEmulatedDevice()
                }
                return null
            }

            // Elements start as null, as Parcelable.Creator.newArray expects.
            override fun newArray(size: Int): Array<JCEmulatedDevice?> {
                return arrayOfNulls(size)
            }
        }
    }
}
