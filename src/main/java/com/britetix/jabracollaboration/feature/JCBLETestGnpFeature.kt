/*
 * Sends one fixed GNP read request to the device behind a weak reference and suspends until the
 * request callback delivers its Result, which becomes the return value.
 */
package com.britetix.jabracollaboration.feature

import com.britetix.jabracollaboration.communication.gnp.GnpPacket
import com.britetix.jabracollaboration.device.JCBLEDevice
import com.britetix.jabracollaboration.device.JCDevice
import java.lang.ref.WeakReference
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class JCBLETestGnpFeature(override var device: WeakReference<JCDevice>) :
    JCFeature, JCTestGnpFeature {
    override suspend fun sendGnpPacket(): Result<GnpPacket> = suspendCoroutine { continuation ->
        val targetDevice = device.get()
        // A cleared weak reference resumes at once with a failure Result instead of throwing.
        if (targetDevice == null) {
            continuation.resume(Result.failure(Exception("No device")))
        } else {
            val request =
                GnpPacket(
                    destinationAddress = GnpPacket.Address.PYTHON_DEVICE.value,
                    attribute = GnpPacket.Attribute.READ,
                    command = 0x02,
                    subCommand = 0x11,
                )
            (targetDevice as JCBLEDevice).request(request) { result ->
                continuation.resume(result)
            }
        }
    }
}
