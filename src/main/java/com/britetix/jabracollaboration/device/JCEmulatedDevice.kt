/*
 * Emulated device that fulfils the same device contract as the Bluetooth one through a
 * JCEmulatedCommunicator. The communicator is built together with the device, not lazily. Its
 * connection-state callback feeds the listener set, just as in the Bluetooth device.
 * Attach-response handling and GNP event observation do nothing here. Parceling writes only a
 * presence marker, so a device read back from a parcel is a fresh default instance.
 */
package com.britetix.jabracollaboration.device

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.britetix.jabracollaboration.communication.JCEmulatedCommunicator
import com.britetix.jabracollaboration.communication.gnp.GnpPacket
import com.britetix.jabracollaboration.communication.model.DeviceConnectionState
import com.britetix.jabracollaboration.feature.EmulatedDeviceFeatureHandler
import com.britetix.jabracollaboration.util.JCProximity
import com.britetix.jabracollaboration.util.JcObserver
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Emulated device with the same device contract as JCBLEDevice, driven by JCEmulatedCommunicator
 * instead of Bluetooth.
 */
class JCEmulatedDevice : JCDevice, Parcelable {

    override var name: String = ""
    override var address: String = ""
    /**
     * The default of -100 maps to UNKNOWN under the thresholds below, which matches the default
     * proximity.
     */
    override var rssi: Int = -100
    override var txPower: Byte = 0
    override var uniqueId: Long = 0
    override var proximity = JCProximity.UNKNOWN
    var timestamp: Long = 0
    override var lastGnpPacketWrite: GnpPacket? = null
    override var lastGnpPacketReply: GnpPacket? = null
    var flags: Byte = 0
    /**
     * Features get the device only through a weak reference, so they never hold it strongly.
     */
    override val jcEventFeature = EmulatedDeviceFeatureHandler.EmulatedJCEventFeature(WeakReference(this))
    override val jcInfoFeature = EmulatedDeviceFeatureHandler.EmulatedJCInfoFeature(WeakReference(this))
    override val jcVideoFeature = EmulatedDeviceFeatureHandler.EmulatedJCVideoFeature(WeakReference(this))
    override val jcSoundModeFeature = EmulatedDeviceFeatureHandler.EmulatedJCSoundModeFeature(WeakReference(this))
    override val jcManualBusyLightFeature = EmulatedDeviceFeatureHandler.EmulatedJCManualBusyLightFeature(WeakReference(this))
    private val deviceStateListeners = CopyOnWriteArraySet<(DeviceConnectionState) -> Unit>()
    /**
     * This runs during construction. Every forwarding method below therefore reaches the same
     * communicator instance, and connection changes go to notifyConnectionState.
     */
    private val mockCommunicator = JCEmulatedCommunicator(this, object : JCEmulatedCommunicator.JCMockCommunicatorListener {
        override fun onDeviceConnectionStateChanged(deviceConnectionState: DeviceConnectionState) {
            notifyConnectionState(deviceConnectionState)
        }
    })

    override suspend fun connect(context: Context) {
        mockCommunicator.connect(context)
    }

    override fun addDeviceConnectionStateChangeListener(deviceConnectionStateListener: (DeviceConnectionState) -> Unit) {
        deviceStateListeners.add(deviceConnectionStateListener)
    }

    override suspend fun isConnected(): Boolean {
        return mockCommunicator.isConnected()
    }

    override fun removeDeviceConnectionStateChangeListener(deviceConnectionStateListener: (DeviceConnectionState) -> Unit) {
        deviceStateListeners.remove(deviceConnectionStateListener)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only the marker is written. Name, address, rssi and the other fields do not survive a
        // round trip through a parcel.
        dest.writeInt(1)
    }

    override fun close(context: Context) {
        mockCommunicator.closeBluetoothConnection(context)
    }

    override suspend fun cancelEstablishingConnection(context: Context) {
        mockCommunicator.cancelEstablishingConnection(context)
    }

    /**
     * The outcome comes back only through the callback, as a Result that holds either the reply
     * packet or a failure.
     */
    override fun request(gnpPacket: GnpPacket, gnpRequestFinishedFunction: (Result<GnpPacket>) -> Unit) {
        mockCommunicator.request(gnpPacket, gnpRequestFinishedFunction)
    }

    override fun attach(gnpPacket: GnpPacket, attachedRequestFinishedFunction: (Result<GnpPacket>) -> Unit) {
        mockCommunicator.attach(gnpPacket, attachedRequestFinishedFunction)
    }

    /**
     * The emulator keeps no pending attach request.
     */
    override suspend fun attachResponseConsumed() {
    }

    /**
     * The emulator sends no GNP events.
     */
    override fun addGnpEventObserver_BltQuoY(observer: JcObserver, featureId: Int, functionId: Int) {
    }

    /**
     * Removing an observer does nothing, to match the empty add method above.
     */
    override fun removeGnpEventObserver_BltQuoY(observer: JcObserver, featureId: Int, functionId: Int) {
    }

    /**
     * The same strict thresholds as the Bluetooth device apply. For example, -70 gives NEAR and
     * -90 gives UNKNOWN.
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
        // Listeners are called in the order they were added. A listener that throws stops the rest
        // from being notified.
        deviceStateListeners.forEach { it(state) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<JCEmulatedDevice> = object : Parcelable.Creator<JCEmulatedDevice> {
            override fun createFromParcel(parcel: Parcel): JCEmulatedDevice? {
                // Any non-zero marker gives a new default instance, with an empty name and rssi
                // -100.
                if (parcel.readInt() != 0) {
                    return JCEmulatedDevice()
                }
                // A zero marker means no device was written, so null is returned.
                return null
            }

            override fun newArray(size: Int): Array<JCEmulatedDevice?> {
                return arrayOfNulls(size)
            }
        }
    }
}
