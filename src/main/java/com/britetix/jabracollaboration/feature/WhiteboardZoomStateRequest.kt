/*
 * Sends a one-byte write packet to the video device address and resumes the suspended caller when
 * the reply callback runs, or at once with a failure if no BLE device can be reached.
 */
package com.britetix.jabracollaboration.feature

import android.util.Log
import com.britetix.jabracollaboration.communication.gnp.GnpPacket
import com.britetix.jabracollaboration.device.JCBLEDevice
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/* update the state of whiteboard zoom */
internal class WhiteboardZoomStateRequest(
    private val continuation: Continuation<Result<Unit>>,
    private val feature: JCBLEVideoFeature,
    private val enable : Boolean
) {

    fun execute() {
        // The weak reference may be cleared, and the safe cast gives null for a device that is not
        // a JCBLEDevice; both cases end in the No device failure below.
        val device = feature.device.get() as? JCBLEDevice
        if (device != null) {
            // The payload is a single unsigned byte: enable=true gives [1u], enable=false gives
            // [0u].
            val data = listOf((if (enable ) 1 else 0).toUByte())
            @Suppress("MagicNumber") device.request(
                GnpPacket(
                    destinationAddress = GnpPacket.Address.PYTHON_VIDEO_DEVICE.value,
                    attribute = GnpPacket.Attribute.WRITE,
                    command = 0x26,
                    subCommand = 0x18,
                    payload = data
                )
            ) { result ->
                val gnpError = result.exceptionOrNull()
                // Only whether the request failed is checked; the returned packet itself is
                // ignored.
                if (gnpError == null) {
                    continuation.resume(Result.success(Unit))
                } else {
                    Log.e("BritetixCollaboration", "setWhiteboardZoomState failure: ${gnpError.message}")
                    continuation.resume(Result.failure(gnpError))
                }
            }
        } else {
            // Resumes immediately without sending anything, so the caller gets a failure rather
            // than waiting for a reply that cannot arrive.
            continuation.resume(Result.failure(Exception("No device")))
        }
    }
}
