/*
 * Connects a device's camera status events to registered listeners. attach sends an event
 * subscription packet and fetchCameraStatusFromDevice sends a one-off read, each through the
 * weakly held device, suspending until the device callback reports a result. Both paths take the
 * second payload byte, map it to a CameraStatus and store it in one shared field. Only the event
 * path pushes the new value to listeners, on the main dispatcher. A listener also gets the current
 * value at once when it is added.
 */
package com.britetix.jabracollaboration.feature

import android.util.Log
import com.britetix.jabracollaboration.communication.gnp.GnpPacket
import com.britetix.jabracollaboration.communication.gnp.InvalidGnpPacketException
import com.britetix.jabracollaboration.device.JCBLEDevice
import com.britetix.jabracollaboration.device.JCDevice
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArraySet
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class JCBLEEventFeature(
    override var device: WeakReference<JCDevice>,
    internal val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : JCFeature, JCEventFeature {
    /**
     * Turns the device's callback API into a suspend call: suspendCoroutine parks the caller, the
     * launched IO coroutine sends the packet, and the callback resumes the caller with a Result.
     */
    override suspend fun attach(): Result<Unit> =
        suspendCoroutine { continuation ->
            CoroutineScope(ioDispatcher).launch {

                // The safe cast gives null both when the weak referent has been collected and when
                // the device is not a JCBLEDevice, so both cases fail with "No device".
                val bleDevice = device.get() as? JCBLEDevice

                if (bleDevice == null) {
                    continuation.resume(Result.failure<Unit>(Exception("No device")))
                    return@launch
                }

                // The packet goes to the PYTHON_DEVICE address with the EVENT attribute, and its
                // only payload entry is the REMOTE_CONTROL_APP address value.
                val attachPacket = GnpPacket(
                    destinationAddress = GnpPacket.Address.PYTHON_DEVICE.value,
                    attribute = GnpPacket.Attribute.EVENT,
                    command = 13,
                    subCommand = 1,
                    payload = listOf(GnpPacket.Address.REMOTE_CONTROL_APP.value)
                )

                bleDevice.attach(attachPacket) { result ->
                    result.fold(
                        onSuccess = { _ ->
                            continuation.resume(Result.success(Unit))
                        },
                        onFailure = { error ->
                            Log.e(
                                "BritetixCollaboration",
                                "attach failure: ${error.message}"
                            )
                            continuation.resume(Result.failure(error))
                        }
                    )
                    // attachResponseConsumed runs after the caller has been resumed, on both
                    // success and failure, in its own coroutine rather than inside the callback.
                    CoroutineScope(ioDispatcher).launch {
                        bleDevice.attachResponseConsumed()
                    }
                }
            }
        }

    /**
     * Resumes with success without sending anything to the device.
     */
    override suspend fun detach(): Result<Unit> =
        suspendCoroutine { continuation ->
            CoroutineScope(ioDispatcher).launch {
                continuation.resume(Result.success(Unit))
            }
        }

    override suspend fun fetchCameraStatusFromDevice(): Result<Unit> =
        suspendCoroutine { continuation ->
            CoroutineScope(ioDispatcher).launch {

                val bleDevice = device.get() as? JCBLEDevice

                if (bleDevice == null) {
                    continuation.resume(Result.failure<Unit>(Exception("No device")))
                    return@launch
                }

                // Read camera status
                val readPacket = GnpPacket(
                    destinationAddress = GnpPacket.Address.PYTHON_DEVICE.value,
                    attribute = GnpPacket.Attribute.READ,
                    command = 38,
                    subCommand = 29
                )

                // On success the reply is parsed into cameraStatus before the caller resumes, so
                // code after the suspension sees the new status. Listeners are not notified on
                // this path.
                bleDevice.request(readPacket) { result ->
                    result.fold(
                        onSuccess = { packet ->
                            handleCameraStatusPacket(packet)
                            continuation.resume(Result.success(Unit))
                        },
                        onFailure = { error ->
                            Log.e(
                                "BritetixCollaboration",
                                "fetchCameraStatusFromDevice failure: ${error.message}"
                            )
                            continuation.resume(Result.failure(error))
                        }
                    )
                }
            }
        }

    /**
     * Stays OFF until a read reply or an event arrives. Both handlers write it, and notifications
     * and new listeners read it.
     */
    private var cameraStatus: CameraStatus = CameraStatus.OFF

    fun handleCameraStatusPacket(packet: GnpPacket) {
        try {
            // The mask turns the signed byte into 0 to 255. For example, byte -1 becomes 255,
            // which maps to OFF.
            val value = packet.packetPayload[1].toInt() and 0xFF
            cameraStatus = convertValueToCameraStatus(value)
        } catch (exception: InvalidGnpPacketException) {
            Log.e(
                "BritetixCollaboration",
                "handleCameraStatusPacket invalid packet!"
            )
        }
    }

    override fun handleOnCameraStatusEvent(packet: GnpPacket) {
        try {
            val value = packet.packetPayload[1].toInt() and 0xFF
            cameraStatus = convertValueToCameraStatus(value)
            // Runs only after the status has been stored, so a packet that throws
            // InvalidGnpPacketException updates nothing and notifies no one.
            notifyEventChange()
        } catch (exception: InvalidGnpPacketException) {
            Log.e(
                "BritetixCollaboration",
                "handleOnCameraStatusEvent exception: ${exception.message}"
            )
        }
    }

    interface JCEventFeatureListener {
        fun onCameraStatusChange(status: CameraStatus)
    }

    enum class CameraStatus {
        OFF,
        VIDEO_STREAMING,
        AUDIO_STREAMING,
        VIDEO_AND_AUDIO_STREAMING
    }

    private val eventFeatureListenerSet: MutableSet<JCEventFeatureListener> =
        CopyOnWriteArraySet<JCEventFeatureListener>()

    /**
     * The new listener receives the current status right away, on the caller's thread rather than
     * Main. Adding a listener twice keeps one entry, but it is called again.
     */
    override fun addEventFeatureListener(eventFeatureListener: JCEventFeatureListener) {
        eventFeatureListenerSet.add(eventFeatureListener)
        eventFeatureListener.onCameraStatusChange(cameraStatus)
    }

    override fun removeEventFeatureListener(eventFeatureListener: JCEventFeatureListener) {
        eventFeatureListenerSet.remove(eventFeatureListener)
    }

    private fun notifyEventChange() {
        // cameraStatus is read when the Main coroutine runs, not when the event arrived, so close
        // events may deliver the newer value twice. The copy-on-write set lets listeners be added
        // or removed during the loop.
        CoroutineScope(Dispatchers.Main).launch {
            for (eventFeatureListener in eventFeatureListenerSet) {
                eventFeatureListener.onCameraStatusChange(cameraStatus)
            }
        }
    }

    private fun convertValueToCameraStatus(value: Int): CameraStatus {
        // Only 0 to 3 have their own status. Any other value falls back to OFF, for example 7
        // gives OFF.
        return when (value) {
            0 -> CameraStatus.OFF
            1 -> CameraStatus.VIDEO_STREAMING
            2 -> CameraStatus.AUDIO_STREAMING
            3 -> CameraStatus.VIDEO_AND_AUDIO_STREAMING
            else -> CameraStatus.OFF
        }
    }
}
