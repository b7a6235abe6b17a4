/*
 * Reads four identifiers from a connected device and caches them in nullable properties.
 * fetchAllInfo runs four private fetchers in turn on the given dispatcher. Each fetcher queues a
 * read packet and suspends until its callback class hands the reply to a handle*Packet parser.
 * That callback then resumes the fetcher.
 */
package unnamed

import android.util.Log
import com.britetix.jabracollaboration.device.JCBLEDevice
import java.lang.ref.WeakReference
import java.nio.charset.StandardCharsets
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * The device is held only weakly, so every fetcher checks it for null and fails with a plain
 * Exception when it is gone.
 */
class DeviceInfoCollector(
    val deviceRef: WeakReference<ConnectedDevice>,
    private val scope: CoroutineDispatcher
) : DeviceInfoProvider {

    /**
     * Each property stays null until its handler accepts a payload; a failed read or rejected
     * payload leaves any earlier value in place.
     */
    override var productId: Int? = null
    override var serialId: String? = null
    override var skuId: String? = null
    override var firmwareVersion: String? = null

    /**
     * Skips the first two bytes and decodes the rest as ASCII. A payload of 2 bytes or fewer is
     * only logged, and the callback still reports success.
     */
    internal fun handleFirmwareVersionPacket(packet: GnpPacket) {
        if (packet.payload.size > 2) {
            val payload = packet.payload
            firmwareVersion = String(payload.subList(2, payload.size).toUByteArray().toByteArray(), StandardCharsets.US_ASCII)
        } else {
            Log.e("BritetixCollaboration", "handleFirmwareVersionPacket - invalid payload!!")
        }
    }

    internal fun handleProductIdPacket(packet: GnpPacket) {
        if (packet.payload.size >= 3) {
            val payload = packet.payload
            // Little-endian 16-bit value from bytes 1 and 2, each widened as unsigned 0..255:
            // bytes [_, 0x34, 0x12] give 0x12 * 256 + 0x34 = 4660.
            productId = (payload[2].toInt() shl 8) + payload[1].toInt()
        } else {
            Log.e("BritetixCollaboration", "handleProductIdPacket - invalid payload!")
        }
    }

    internal fun handleSkuIdPacket(packet: GnpPacket) {
        if (packet.payload.size > 1) {
            val payload = packet.payload
            // Looks for the first zero byte from index 1 on, and -1 means the text runs to the
            // end. For example, [_, 'A', 'B', 0, 'C'] gives "AB", and a zero at index 1 gives an
            // empty string.
            val zeroIndex = (1 until payload.size).firstOrNull { payload[it] == 0.toUByte() } ?: -1
            skuId = String(payload.subList(1, if (zeroIndex == -1) payload.size else zeroIndex).toUByteArray().toByteArray(), StandardCharsets.US_ASCII)
        } else {
            Log.e("BritetixCollaboration", "handleSKUIdPacket - invalid payload!")
        }
    }

    /**
     * Uses the same layout as the firmware version: ASCII from index 2 on, with short payloads
     * only logged.
     */
    internal fun handleSerialIdPacket(packet: GnpPacket) {
        if (packet.payload.size > 2) {
            val payload = packet.payload
            serialId = String(payload.subList(2, payload.size).toUByteArray().toByteArray(), StandardCharsets.US_ASCII)
        } else {
            Log.e("BritetixCollaboration", "handleSerialIdPacket - invalid payload!")
        }
    }

    // Reads the values one after another and stops at the first failed read.
    override suspend fun fetchAllInfo(): Result<Unit> {
        // The launched coroutine must resume this continuation exactly once. It does so either
        // with the first error or, after product id, serial, SKU and firmware version have all
        // been read, with success.
        return suspendCoroutine { continuation ->
            CoroutineScope(this.scope).launch {
                // return@launch skips the remaining fetchers and keeps the continuation from being
                // resumed a second time.
                this@DeviceInfoCollector.fetchProductId().exceptionOrNull()?.let { error ->
                    continuation.resume(Result.failure(error))
                    return@launch
                }
                this@DeviceInfoCollector.fetchSerialId().exceptionOrNull()?.let { error ->
                    continuation.resume(Result.failure(error))
                    return@launch
                }
                this@DeviceInfoCollector.fetchSkuId().exceptionOrNull()?.let { error ->
                    continuation.resume(Result.failure(error))
                    return@launch
                }
                this@DeviceInfoCollector.fetchFirmwareVersion().exceptionOrNull()?.let { error ->
                    continuation.resume(Result.failure(error))
                    return@launch
                }
                continuation.resume(Result.success(Unit))
            }
        }
    }

    /**
     * Suspends until FirmwareVersionCallback resumes it with the outcome of the queued READ
     * packet. The three fetchers below follow the same pattern with their own packet arguments and
     * callbacks.
     */
    private suspend fun fetchFirmwareVersion(): Result<Unit> {
        return suspendCoroutine { continuation ->
            val device = deviceRef.get()
            if (device == null) {
                continuation.resume(Result.failure(Exception()))
            } else {
                (device as JCBLEDevice).queuePacket(
                    GnpPacket(0.toByte(), 0.toByte(), GnpPacket.DeviceType.PYTHON_DEVICE.getCode(), GnpPacket.Attribute.READ, 2, 3),
                    FirmwareVersionCallback(continuation, this)
                )
            }
        }
    }

    private suspend fun fetchProductId(): Result<Unit> {
        return suspendCoroutine { continuation ->
            val device = deviceRef.get()
            if (device == null) {
                continuation.resume(Result.failure(Exception()))
            } else {
                (device as JCBLEDevice).queuePacket(
                    GnpPacket(0.toByte(), 0.toByte(), GnpPacket.DeviceType.PYTHON_DEVICE.getCode(), GnpPacket.Attribute.READ, 2, 17),
                    ProductIdCallback(continuation, this)
                )
            }
        }
    }

    private suspend fun fetchSkuId(): Result<Unit> {
        return suspendCoroutine { continuation ->
            val device = deviceRef.get()
            if (device == null) {
                continuation.resume(Result.failure(Exception()))
            } else {
                (device as JCBLEDevice).queuePacket(
                    GnpPacket(0.toByte(), 0.toByte(), GnpPacket.DeviceType.PYTHON_DEVICE.getCode(), GnpPacket.Attribute.READ, 19, 29),
                    SkuIdCallback(continuation, this)
                )
            }
        }
    }

    private suspend fun fetchSerialId(): Result<Unit> {
        return suspendCoroutine { continuation ->
            val device = deviceRef.get()
            if (device == null) {
                continuation.resume(Result.failure(Exception()))
            } else {
                (device as JCBLEDevice).queuePacket(
                    GnpPacket(0.toByte(), 0.toByte(), GnpPacket.DeviceType.PYTHON_DEVICE.getCode(), GnpPacket.Attribute.READ, 2, 1),
                    SerialIdCallback(continuation, this)
                )
            }
        }
    }

}
