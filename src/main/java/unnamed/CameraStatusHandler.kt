/*
 * Tracks a camera's streaming mode for a weakly held device and passes changes on to registered
 * listeners. The suspend methods look up the device and wrap its callback-based packet send or
 * queue with suspendCoroutine. They resume with a Result, so callers get a failure value, not an
 * exception, when the device is gone or the send fails. Read replies and unsolicited events both
 * decode the second payload element into one shared mode field. Only the event path pushes the new
 * mode to listeners, on the main dispatcher.
 */
package unnamed

import android.util.Log
import com.britetix.jabracollaboration.communication.gnp.InvalidGnpPacketException
import com.britetix.jabracollaboration.device.JCBLEDevice
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArraySet
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CameraStatusHandler(
    val deviceRef: WeakReference<*>,
    private val scope: CoroutineContext
) : CameraStatusController {
    enum class StreamingMode {
        OFF,
        VIDEO_STREAMING,
        AUDIO_STREAMING,
        VIDEO_AND_AUDIO_STREAMING
    }

    /**
     * Shared by the read-reply and event handlers and read by listeners; it stays OFF until a
     * packet has been decoded.
     */
    private var _cameraStatusMode = StreamingMode.OFF
    /**
     * The copy-on-write set lets notifyListeners iterate while listeners are added or removed, and
     * adding the same listener twice keeps a single entry.
     */
    private val _listeners = CopyOnWriteArraySet<StatusListener>()

    interface StatusListener {
        fun onModeChanged(mode: StreamingMode)
    }

    override fun removeListener(listener: StatusListener) {
        _listeners.remove(listener)
    }

    override fun addListener(listener: StatusListener) {
        _listeners.add(listener)
        // The new listener gets the current mode at once, on the caller's thread, so it does not
        // wait for the next event to learn the state.
        listener.onModeChanged(_cameraStatusMode)
    }

    /**
     * Reads the current camera status from the device.
     */
    override suspend fun fetchCameraStatus(): Result<Unit> =
        suspendCoroutine { continuation ->
            CoroutineScope(scope).launch {
                // The referent may have been collected or may not be this device type; either case
                // ends the call with a failure Result, not a thrown exception.
                val device = deviceRef.get() as? JCBLEDevice
                if (device == null) {
                    continuation.resume(Result.failure(Exception("No device")))
                    return@launch
                }
                // A successful reply goes through handleCameraStatusPacket, which stores the mode
                // without notifying listeners; the continuation resumes once, on success or on
                // failure.
                device.queuePacket(
                    GnpPacket(
                        destAddr = GnpPacket.DeviceType.PYTHON_DEVICE.code,
                        attribute = GnpPacket.Attribute.READ,
                        featureBlock = 38,
                        commandId = 29
                    )
                ) { result ->
                    result.fold(
                        onSuccess = { packet ->
                            handleCameraStatusPacket(packet)
                            continuation.resume(Result.success(Unit))
                        },
                        onFailure = { error ->
                            Log.e(
                                "BritetixCollaboration",
                                "fetchCameraStatusFromDevice failure: " + error.message
                            )
                            continuation.resume(Result.failure(error))
                        }
                    )
                }
            }
        }

    override suspend fun attachToDevice(): Result<Unit> =
        suspendCoroutine { continuation ->
            CoroutineScope(scope).launch {
                val device = deviceRef.get() as? JCBLEDevice
                if (device == null) {
                    continuation.resume(Result.failure(Exception("No device")))
                    return@launch
                }
                val packet = GnpPacket(
                    destAddr = GnpPacket.DeviceType.PYTHON_DEVICE.code,
                    attribute = GnpPacket.Attribute.EVENT,
                    featureBlock = 13,
                    commandId = 1,
                    payload = listOf(
                        GnpByte(GnpPacket.DeviceType.REMOTE_CONTROL_APP.code)
                    )
                )
                device.sendPacket(packet) { result ->
                    result.fold(
                        onSuccess = {
                            continuation.resume(Result.success(Unit))
                        },
                        onFailure = { error ->
                            Log.e(
                                "BritetixCollaboration",
                                "attach failure: " + error.message
                            )
                            continuation.resume(Result.failure(error))
                        }
                    )
                    // This runs after the continuation has resumed, whatever the send result, and
                    // is launched separately so the state sync never delays the caller.
                    CoroutineScope(scope).launch { device.syncState() }
                }
            }
        }

    override fun handleOnCameraStatusEvent(packet: GnpPacket) {
        try {
            // The mode is taken from the payload element at index 1 only, and the cast expects
            // that element to be a GnpByte.
            val mode = (packet.payload[1] as GnpByte).value.toInt()
            // The mask keeps the low 8 bits; for example, 2 maps to AUDIO_STREAMING and 7 falls
            // through to OFF.
            _cameraStatusMode = toStreamingMode(mode and 0xff)
            notifyListeners()
        } catch (ex: InvalidGnpPacketException) {
            Log.e(
                "BritetixCollaboration",
                "handleOnCameraStatusEvent exception: " + ex.message.toString()
            )
        }
    }

    /**
     * Updates the current streaming mode from a camera status packet.
     */
    fun handleCameraStatusPacket(packet: GnpPacket) {
        try {
            val mode = (packet.payload[1] as GnpByte).value.toInt()
            _cameraStatusMode = toStreamingMode(mode and 0xff)
        } catch (ex: InvalidGnpPacketException) {
            Log.e("BritetixCollaboration", "handleCameraStatusPacket invalid packet!")
        }
    }

    /**
     * Codes 0 to 3 map in order to the enum entries, and any other code yields OFF instead of
     * throwing.
     */
    private fun toStreamingMode(value: Int): StreamingMode = when (value) {
        0 -> StreamingMode.OFF
        1 -> StreamingMode.VIDEO_STREAMING
        2 -> StreamingMode.AUDIO_STREAMING
        3 -> StreamingMode.VIDEO_AND_AUDIO_STREAMING
        else -> StreamingMode.OFF
    }

    private fun notifyListeners() {
        // Listeners run on the main thread, and the mode is read when this coroutine runs, so they
        // see the latest value at that moment.
        CoroutineScope(Dispatchers.Main).launch {
            _listeners.forEach { listener ->
                listener.onModeChanged(_cameraStatusMode)
            }
        }
    }
}
