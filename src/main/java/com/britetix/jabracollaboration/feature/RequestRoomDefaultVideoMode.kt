/*
 * Reads the room's default video mode from the device. It suspends until a GNP READ request to the
 * video device address, command 19 with subcommand 166, gets its reply. A successful reply is
 * parsed by handleRoomDefaultVideoModeReply. A failed one is logged and passed on as a failure.
 */
package com.britetix.jabracollaboration.feature

import android.util.Log
import com.britetix.jabracollaboration.communication.gnp.GnpPacket
import com.britetix.jabracollaboration.device.JCBLEDevice
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

internal suspend fun JCBLEVideoFeature.requestRoomDefaultVideoMode(): Result<JCBLEVideoFeature.VideoMode> =
    suspendCoroutine { continuation ->
        val jcbleDevice = (device.get() as? JCBLEDevice) ?: run {
            continuation.resume(Result.failure(Exception("No device")))
            // Returning here keeps the request from being sent after the continuation has already
            // been resumed.
            return@suspendCoroutine
        }

        jcbleDevice.request(
            GnpPacket(
                destinationAddress = GnpPacket.Address.PYTHON_VIDEO_DEVICE.value,
                attribute = GnpPacket.Attribute.READ,
                command = 19,
                subCommand = 166
            )
        ) {
            // The reply Result is folded, so only one branch resumes the continuation.
            it.fold(
                onSuccess = {
                    continuation.resume(Result.success(handleRoomDefaultVideoModeReply(it)))
                },
                onFailure = {
                    Log.e(
                        "BritetixCollaboration",
                        "getRoomDefaultVideoMode failure: ${it.message}"
                    )
                    continuation.resume(Result.failure(it))
                }
            )
        }
    }
