/*
 * Asks the device whether whiteboard zoom is on: run finds the device through the feature, sends
 * one read packet and resumes the continuation from the reply callback.
 */
package com.britetix.jabracollaboration.feature

import android.util.Log
import com.britetix.jabracollaboration.communication.gnp.GnpPacket
import com.britetix.jabracollaboration.device.JCBLEDevice
import kotlin.coroutines.Continuation

// The continuation is resumed with the Result itself, so failures reach the caller as values.
internal class IsWhiteboardZoomEnabledLambda(
    private val continuation: Continuation<Any?>,
    private val feature: JCBLEVideoFeature
) {
    fun run() {
        // If the feature holds no JCBLEDevice, the caller is resumed with a failed Result and the
        // return skips the request.
        val device = (feature.device.get() as? JCBLEDevice) ?: run {
            continuation.resumeWith(Result.success(Result.failure<Any?>(Exception("No device"))))
            return
        }
        // This read goes to PYTHON_VIDEO_DEVICE with command 38 and sub-command 24, and
        // handleWhiteboardModePacket decodes the reply.
        val packet = GnpPacket(
            destinationAddress = GnpPacket.Address.PYTHON_VIDEO_DEVICE.value,
            attribute = GnpPacket.Attribute.READ,
            command = 38,
            subCommand = 24
        )
        // A reply becomes the enabled value wrapped in success; a request error is logged and
        // handed on as a failed Result.
        device.request(packet) { result ->
            result.fold(
                onSuccess = { reply ->
                    val enabled = feature.handleWhiteboardModePacket(reply)
                    continuation.resumeWith(Result.success(Result.success(enabled)))
                },
                onFailure = { error ->
                    Log.e("BritetixCollaboration", "isWhiteboardZoomEnabled failure: ${error.message}")
                    continuation.resumeWith(Result.success(Result.failure<Any?>(error)))
                }
            )
        }
    }
}
