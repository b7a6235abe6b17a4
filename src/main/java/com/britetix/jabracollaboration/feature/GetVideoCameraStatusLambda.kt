/*
 * Reads the camera status from the device: run finds the device through the feature, sends one
 * read packet, and resumes the continuation on whichever path finishes.
 */
package com.britetix.jabracollaboration.feature

import android.util.Log
import com.britetix.jabracollaboration.communication.gnp.GnpPacket
import com.britetix.jabracollaboration.device.JCBLEDevice
import kotlin.coroutines.Continuation

// The continuation is resumed with the Result itself, so failures reach the caller as values.
internal class GetVideoCameraStatusLambda(
    private val continuation: Continuation<Any?>,
    private val feature: JCBLEVideoFeature
) {
    fun run() {
        // Without a JCBLEDevice the caller gets a failed Result at once, and no packet is sent.
        val device = (feature.device.get() as? JCBLEDevice) ?: run {
            continuation.resumeWith(Result.success(Result.failure<Any?>(Exception("No device"))))
            return
        }
        val packet = GnpPacket(
            destinationAddress = GnpPacket.Address.PYTHON_DEVICE.value,
            attribute = GnpPacket.Attribute.READ,
            command = 38,
            subCommand = 29
        )
        // A reply is decoded by handleCameraStatusPacket and wrapped in success; a request error
        // is logged and passed on as a failed Result.
        device.request(packet) { result ->
            result.fold(
                onSuccess = { reply ->
                    val status = feature.handleCameraStatusPacket(reply)
                    continuation.resumeWith(Result.success(Result.success(status)))
                },
                onFailure = { error ->
                    Log.e("BritetixCollaboration", "getVideoCameraStatus failure: ${error.message}")
                    continuation.resumeWith(Result.success(Result.failure<Any?>(error)))
                }
            )
        }
    }
}
