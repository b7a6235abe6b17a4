/*
 * Reads the whiteboard zoom setting with a READ packet on the same 38 and 24 pair that
 * setWhiteboardZoomStateCoroutine writes. It suspends until the queued callback resumes with the
 * WhiteboardMode from parseWhiteboardMode or with the error.
 */
package unnamed

import android.util.Log
import com.britetix.jabracollaboration.device.JCBLEDevice
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Reads the whiteboard zoom state from the device.
 * Returns a Result containing the parsed [WhiteboardMode] on success or the failure otherwise.
 */
internal suspend fun WhiteboardCameraController.isWhiteboardZoomEnabledRequest(): Result<WhiteboardMode> {
    // When no JCBLEDevice is held, the function fails immediately without suspending.
    val device = deviceRef.get() as? JCBLEDevice ?: return Result.failure(Exception("No device"))
    return suspendCoroutine { cont ->
        val packet = GnpPacket(
            GnpPacket.DeviceType.PYTHON_VIDEO_DEVICE.code,
            GnpPacket.Attribute.READ,
            38,
            24,
        )

        // The callback runs later and must resume cont exactly once per result.
        device.queuePacket(packet) { result ->
            result.fold(
                onSuccess = { response ->
                    val mode = parseWhiteboardMode(response)
                    cont.resume(Result.success(mode))
                },
                onFailure = { error ->
                    Log.e("BritetixCollaboration", "isWhiteboardZoomEnabled failure: ${error.message}")
                    cont.resume(Result.failure(error))
                }
            )
        }
    }
}
