/*
 * Models a Bluetooth LE device that forwards connect, close, request, attach and event-observer
 * calls to a JCGnpBleCommunicator. The communicator is created on first use. Connection-state
 * changes reported by the communicator are passed on to every listener registered on the device.
 * Signal strength is turned into a proximity bucket whenever it is updated. Parceling carries only
 * the identity and signal fields: the receiving side rebuilds proximity from rssi and starts with
 * no listeners and no last packets.
 */
package com.britetix.jabracollaboration.device

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.britetix.jabracollaboration.communication.JCGnpBleCommunicator
import com.britetix.jabracollaboration.communication.gnp.GnpPacket
import com.britetix.jabracollaboration.communication.model.DeviceConnectionState
import com.britetix.jabracollaboration.feature.JCBLEEventFeature
import com.britetix.jabracollaboration.feature.JCBLEInfoFeature
import com.britetix.jabracollaboration.feature.JCBLEManualBusyLightFeature
import com.britetix.jabracollaboration.feature.JCBLESoundModeFeature
import com.britetix.jabracollaboration.feature.JCBLEVideoFeature
import com.britetix.jabracollaboration.util.JCProximity
import com.britetix.jabracollaboration.util.JcObserver
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArraySet

class JCBLEDevice : JCDevice, Parcelable {

    override var name: String = ""
    override var address: String = ""
    /**
     * The default of -100 falls in the UNKNOWN bucket of the thresholds below, so it agrees with
     * the default proximity.
     */
    override var rssi: Int = -100
    override var txPower: Byte = 0
    override var uniqueId: Long = 0
    override var proximity = JCProximity.UNKNOWN
    var timestamp: Long = 0
    /**
     * Neither last-packet field is parceled, so a copy made through CREATOR starts with both set
     * to null.
     */
    override var lastGnpPacketWrite: GnpPacket? = null
    override var lastGnpPacketReply: GnpPacket? = null
    var flags: Byte = 0
    /**
     * Features get the device only through a weak reference, so they never hold it strongly.
     */
    override val jcEventFeature = JCBLEEventFeature(WeakReference(this))
    override val jcInfoFeature = JCBLEInfoFeature(WeakReference(this))
    override val jcVideoFeature = JCBLEVideoFeature(WeakReference(this))
    override val jcSoundModeFeature = JCBLESoundModeFeature(WeakReference(this))
    override val jcManualBusyLightFeature = JCBLEManualBusyLightFeature(WeakReference(this))
    /**
     * A set holds a given lambda instance only once. Iteration works on a snapshot, so a listener
     * can add or remove listeners while it is being notified without a
     * ConcurrentModificationException.
     */
    private val deviceStateListeners = CopyOnWriteArraySet<(DeviceConnectionState) -> Unit>()
    /**
     * Made on first use: getDefaultAdapter() returns null when there is no Bluetooth adapter, and
     * the !! then throws.
     */
    private val bleCommunicator by lazy {
        // The anonymous listener sends every state change from the communicator into
        // notifyConnectionState.
        JCGnpBleCommunicator(this, BluetoothAdapter.getDefaultAdapter()!!, object : JCGnpBleCommunicator.GnpBleCommunicatorListener {
            override fun onDeviceConnectionStateChanged(deviceConnectionState: DeviceConnectionState) {
                notifyConnectionState(deviceConnectionState)
            }
        })
    }

    override suspend fun attachResponseConsumed() {
        bleCommunicator.setAttachRequestHandler(null)
    }

    override suspend fun connect(context: Context) {
        bleCommunicator.connect(context)
    }

    override fun addDeviceConnectionStateChangeListener(deviceConnectionStateListener: (DeviceConnectionState) -> Unit) {
        deviceStateListeners.add(deviceConnectionStateListener)
    }

    override suspend fun isConnected(): Boolean {
        return bleCommunicator.isConnected()
    }

    override suspend fun cancelEstablishingConnection(context: Context) {
        bleCommunicator.cancelEstablishingConnection(context)
    }

    override fun removeDeviceConnectionStateChangeListener(deviceConnectionStateListener: (DeviceConnectionState) -> Unit) {
        deviceStateListeners.remove(deviceConnectionStateListener)
    }

    /**
     * Because the communicator is lazy, calling close before any other forwarding call still
     * creates it first.
     */
    override fun close(context: Context) {
        bleCommunicator.closeBluetoothConnection(context)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A non-zero marker is written first, then the device fields. CREATOR reads the marker back
     * to decide whether to build a device.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // createFromParcel accepts any non-zero marker as a present device; a zero there would
        // make it return null.
        dest.writeInt(1)
        // The write order (name, address, rssi, txPower, uniqueId, timestamp, flags) must match
        // the read order in createFromParcel exactly. Proximity is not written.
        dest.writeString(name)
        dest.writeString(address)
        dest.writeInt(rssi)
        dest.writeByte(txPower)
        dest.writeLong(uniqueId)
        dest.writeLong(timestamp)
        // this.flags is needed because the parameter named flags shadows the field.
        dest.writeByte(this.flags)
    }

    override fun request(gnpPacket: GnpPacket, gnpRequestFinishedFunction: (Result<GnpPacket>) -> Unit) {
        bleCommunicator.request(gnpPacket, gnpRequestFinishedFunction)
    }

    override fun attach(gnpPacket: GnpPacket, attachedRequestFinishedFunction: (Result<GnpPacket>) -> Unit) {
        bleCommunicator.attach(gnpPacket, attachedRequestFinishedFunction)
    }

    /**
     * toUInt keeps the bit pattern of the Int, so a functionId of -1 reaches the communicator as
     * 4294967295.
     */
    override fun addGnpEventObserver_BltQuoY(observer: JcObserver, featureId: Int, functionId: Int) {
        bleCommunicator.addEventObserver(observer, featureId, functionId.toUInt())
    }

    override fun removeGnpEventObserver_BltQuoY(observer: JcObserver, featureId: Int, functionId: Int) {
        bleCommunicator.removeEventObserver(observer, featureId, functionId.toUInt())
    }

    /**
     * The checks are strict and tried from the top. For example, -50 gives IMMEDIATE, -55 gives
     * NEAR, -80 gives FAR, and -85 or lower gives UNKNOWN.
     */
    fun updateWithReceicedSignalStrengthIndicator(rssi: Int) {
        this.rssi = rssi
        // Signal strength thresholds in dBm
        proximity = when {
            rssi > -55 -> JCProximity.IMMEDIATE
            rssi > -76 -> JCProximity.NEAR
            rssi > -85 -> JCProximity.FAR
            else -> JCProximity.UNKNOWN
        }
    }

    private fun notifyConnectionState(state: DeviceConnectionState) {
        // Listeners run in the order they were added, on the thread that delivered the callback.
        // If one listener throws, the ones after it are not called.
        deviceStateListeners.forEach { it(state) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<JCBLEDevice> = object : Parcelable.Creator<JCBLEDevice> {
            override fun createFromParcel(parcel: Parcel): JCBLEDevice? {
                // A zero marker gives null. Otherwise the result is a new instance with the
                // fields read back in the order writeToParcel wrote them.
                if (parcel.readInt() != 0) {
                    return JCBLEDevice().apply {
                        // A null string in the parcel becomes an empty string rather than failing.
                        name = parcel.readString() ?: ""
                        address = parcel.readString() ?: ""
                        // Going through the update method recomputes proximity from the parceled
                        // rssi instead of leaving it at UNKNOWN.
                        updateWithReceicedSignalStrengthIndicator(parcel.readInt())
                        txPower = parcel.readByte()
                        uniqueId = parcel.readLong()
                        timestamp = parcel.readLong()
                        flags = parcel.readByte()
                    }
                }
                return null
            }

            override fun newArray(size: Int): Array<JCBLEDevice?> {
                return arrayOfNulls(size)
            }
        }
    }
}
