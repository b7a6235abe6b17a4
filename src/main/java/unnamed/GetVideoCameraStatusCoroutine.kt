/*
 * Asks the device for the camera status with a READ packet for PYTHON_DEVICE. It suspends until
 * the queued callback resumes with the Boolean from parseCameraStatus or with the error, and it
 * fails without suspending when no device is available.
 */
package unnamed

import android.util.Log
import com.britetix.jabracollaboration.device.JCBLEDevice
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Retrieves the current status of the camera.
 *
 * @return A Result containing the camera status or the failure.
 */
internal suspend fun WhiteboardCameraController.getVideoCameraStatusCoroutine(): Result<Boolean> {
    // A missing or non-JCBLEDevice reference returns the failure before any packet is built.
    val device = deviceRef.get() as? JCBLEDevice ?: return Result.failure(Exception("No device"))
    return suspendCoroutine { cont ->
        val packet = GnpPacket(
            GnpPacket.DeviceType.PYTHON_DEVICE.code,
            GnpPacket.Attribute.READ,
            38,
            29
        )
        // The result is delivered asynchronously, and each branch resumes the suspended caller
        // once.
        device.queuePacket(packet) { result ->
            result.fold(
                onSuccess = { response ->
                    cont.resume(Result.success(parseCameraStatus(response)))
                },
                onFailure = { error ->
                    Log.e("BritetixCollaboration", "getVideoCameraStatus failure: ${error.message}")
                    cont.resume(Result.failure(error))
                }
            )
        }
    }
}
