package unnamed

import android.util.Log
import com.britetix.jabracollaboration.device.JCBLEDevice
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Enables or disables whiteboard zoom on the device.
 *
 * @param enabled True to enable whiteboard zoom, false to disable.
 * @return A Result indicating success or failure.
 */
internal suspend fun WhiteboardCameraController.setWhiteboardZoomStateCoroutine(
    enabled: Boolean
): Result<Unit> {
    val device = deviceRef.get() as? JCBLEDevice ?: return Result.failure(Exception("No device"))
    // Writes one byte, 1 for enabled and 0 for disabled, to the 38/24 address that
    // isWhiteboardZoomEnabledRequest reads.
    val packet = GnpPacket(
        GnpPacket.DeviceType.PYTHON_VIDEO_DEVICE.code,
        GnpPacket.Attribute.WRITE,
        38,
        24,
        listOf(
            (if (enabled) 1 else 0).toUByte()
        )
    )
    // The packet is built before suspending. The continuation resumes once, with Unit on
    // acknowledgement, and the reply contents are not checked.
    return suspendCoroutine { cont ->
        device.queuePacket(packet) { result ->
            result.fold(
                onSuccess = {
                    cont.resume(Result.success(Unit))
                },
                onFailure = { error ->
                    Log.e("BritetixCollaboration", "setWhiteboardZoomState failure: ${error.message}")
                    cont.resume(Result.failure(error))
                },
            )
        }
    }
}
