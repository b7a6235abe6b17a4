/*
 * Sends the same write request to the device on every call and suspends until the device's request
 * callback delivers a result, which is passed back unchanged. The device is held weakly, so once
 * it has been collected the call fails instead of sending.
 */
package com.britetix.jabracollaboration.feature

import com.britetix.jabracollaboration.communication.gnp.GnpPacket
import com.britetix.jabracollaboration.device.JCDevice
import java.lang.ref.WeakReference
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class JCBLEManualBusyLightFeature(override var device: WeakReference<JCDevice>): JCFeature, JCManualBusyLightFeature {
    override suspend fun toggle(): Result<GnpPacket> {
        // suspendCoroutine turns the callback into a suspend call: one branch resumes the
        // continuation directly with the failure, and the other resumes it from the request
        // callback.
        return suspendCoroutine { continuation ->
            val device = device.get()
            if (device == null) {
                // A missing device is reported as a failed result, not thrown
                continuation.resume(Result.failure(Exception("No device")))
            } else {
                // The first two packet fields keep their defaults
                device.request(
                    GnpPacket(
                        destinationAddress = GnpPacket.Address.PYTHON_DEVICE.value,
                        attribute = GnpPacket.Attribute.WRITE,
                        command = 0x12,
                        subCommand = 0x08,
                        payload = listOf(0x02u, 0x00u),
                    )
                ) { result ->
                    continuation.resume(result)
                }
            }
        }
    }
}
