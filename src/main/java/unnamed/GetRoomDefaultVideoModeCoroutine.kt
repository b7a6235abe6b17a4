/*
 * Turns the device's callback-based packet queue into a suspend call. It builds a READ packet for
 * the video device type, then suspends until the queued callback resumes the coroutine with the
 * ViewMode from parseVideoMode or with the error.
 */
package unnamed

import android.util.Log
import com.britetix.jabracollaboration.device.JCBLEDevice
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Queries the room default video mode from the device.
 * Returns a Result containing the current [ViewMode] on success or the failure otherwise.
 */
internal suspend fun WhiteboardCameraController.getRoomDefaultVideoModeCoroutine(): Result<ViewMode> {
    // If the reference is empty or does not hold a JCBLEDevice, the call fails at once and nothing
    // is sent.
    val device = deviceRef.get() as? JCBLEDevice ?: return Result.failure(Exception("No device"))
    return suspendCoroutine { cont ->
        val packet = GnpPacket(
            GnpPacket.DeviceType.PYTHON_VIDEO_DEVICE.code,
            GnpPacket.Attribute.READ,
            19,
            166,
        )

        // Each branch resumes cont exactly once, since suspendCoroutine throws on a second resume
        // and stays suspended if never resumed.
        device.queuePacket(packet) { result ->
            result.fold(
                onSuccess = { response ->
                    val mode = parseVideoMode(response)
                    cont.resume(Result.success(mode))
                },
                onFailure = { error ->
                    Log.e(
                        "BritetixCollaboration",
                        "getRoomDefaultVideoMode failure: ${error.message}"
                    )
                    cont.resume(Result.failure(error))
                },
            )
        }
    }
}
