package com.britetix.jabracollaboration.device

import android.content.Context
import com.britetix.jabracollaboration.communication.gnp.GnpPacket
import com.britetix.jabracollaboration.communication.model.DeviceConnectionState
import com.britetix.jabracollaboration.feature.JCEventFeature
import com.britetix.jabracollaboration.feature.JCInfoFeature
import com.britetix.jabracollaboration.feature.JCManualBusyLightFeature
import com.britetix.jabracollaboration.feature.JCSoundModeFeature
import com.britetix.jabracollaboration.feature.JCVideoFeature
import com.britetix.jabracollaboration.util.JCProximity
import com.britetix.jabracollaboration.util.JcObserver

/**
 * The extra features of the speakerphones like Gnp handling, sound mode handling, etc.
 */
interface JCDevice {

    /**
     * Provide device name
     */
    var name: String

    /**
     * Provide device address
     */
    var address: String

    /**
     * Provide device rssi value
     */
    var rssi: Int

    /**
     * Provide device tx power level
     */
    var txPower: Byte

    /**
     * Provide unique device id
     */
    var uniqueId: Long

    /**
     * Current proximity of the speakerphone
     */
    var proximity: JCProximity

    /**
     * The [GnpPacket] last sent to device, e.g. for status request.
     */
    var lastGnpPacketWrite: GnpPacket?

    /**
     * The [GnpPacket] received from device, e.g. for status response.
     */
    var lastGnpPacketReply: GnpPacket?

    /**
     * Device specific features like Busylight manual mode on/off
     */
    val jcManualBusyLightFeature: JCManualBusyLightFeature

    /**
     * Device specific features like Busylight sound mode
     */
    val jcSoundModeFeature : JCSoundModeFeature

    /**
     * Device generic information features like firmware, manufacture name,
     */
    val jcInfoFeature : JCInfoFeature

    /**
     * Device handling the jcVideoFeatuer
     */
    val jcVideoFeature : JCVideoFeature

    /**
     * Event-related feature of this device, alongside the other per-device features above.
     */
    val jcEventFeature : JCEventFeature

    /**
     * Connect to the Device
     */
    suspend fun connect(context : Context)

    /**
     * Is the device connected?
     */
    suspend fun isConnected(): Boolean

    /**
     * Close the connection to the device
     */
    fun close(context : Context)


    /**
     * Cancel establishing the connection to the device.
     */
    suspend fun cancelEstablishingConnection(context : Context)

    /**
     * Send a [GnpPacket] to the device and receive the response of the speakerphones.
     */
    fun request(gnpPacket: GnpPacket, gnpRequestFinishedFunction: ((Result<GnpPacket>) -> Unit))

    /**
     * Send a attach [GnpPacket] to the device and receive the response of the speakerphones.
     */
    fun attach(gnpPacket: GnpPacket, attachedRequestFinishedFunction: ((Result<GnpPacket>) -> Unit))

    /**
     * Marks the response of the attached mode as consumed.
     */
    suspend fun attachResponseConsumed()

    /**
     * As soon as the [DeviceConnectionState] changes, the listener will get informed.
     * This is per [JCDevice].
     */
    fun addDeviceConnectionStateChangeListener(deviceConnectionStateListener: (DeviceConnectionState) -> Unit)

    /**
     * Lambdas compare by identity, so only the same function instance that was registered can
     * match here; a new lambda with the same body is a different object.
     */
    fun removeDeviceConnectionStateChangeListener(deviceConnectionStateListener: (DeviceConnectionState) -> Unit)

    /**
     * Registers the observer for GNP events matching this featureId and functionId pair. Several
     * observers can take part, each keyed by its own pair of ids.
     */
    fun addGnpEventObserver_BltQuoY(observer: JcObserver, featureId: Int, functionId: Int)

    /**
     * Give the same observer, featureId and functionId that were passed when adding; otherwise the
     * registration has no matching entry.
     */
    fun removeGnpEventObserver_BltQuoY(observer: JcObserver, featureId: Int, functionId: Int)
}
