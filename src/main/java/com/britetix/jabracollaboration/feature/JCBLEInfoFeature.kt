/*
 * Reads identity data from a BLE device by sending read request packets and decoding the reply
 * payloads into product id, serial number, SKU id and firmware version, plus an on-demand hardware
 * version. fetchInfoFromDevice runs the four private fetch methods in a fixed order, and each one
 * hands a reply packet to its matching handle method, which stores the decoded value in a public
 * property. Each fetch turns the callback-based device request into a suspending call that resumes
 * exactly once with a Result. The device is held only weakly, so any fetch fails if it has been
 * released.
 */
package com.britetix.jabracollaboration.feature

import android.util.Log
import com.britetix.jabracollaboration.communication.gnp.GnpPacket
import com.britetix.jabracollaboration.device.JCBLEDevice
import com.britetix.jabracollaboration.device.JCDevice
import java.lang.ref.WeakReference
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Holds the device through a WeakReference, so this feature does not keep it alive; every request
 * expects the referenced device to be a JCBLEDevice.
 */
class JCBLEInfoFeature(
    override var device : WeakReference<JCDevice>,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : JCFeature, JCInfoFeature {

    /**
     * These four properties stay null until their fetch succeeds with a valid payload, and keep
     * any earlier value when a later payload is too short.
     */
    override var productId: Int? = null

    override var serialNumber: String? = null

    override var skuId: String? = null

    override var firmwareVersion: String? = null

    /**
     * The fetches run in a new scope on ioDispatcher, one after another. The first failure resumes
     * the caller with that failure and skips the remaining fetches, so properties fetched before
     * it stay set. The caller gets success only after all four complete.
     */
    override suspend fun fetchInfoFromDevice() : Result<Unit> = suspendCoroutine { continuation ->
        val scope = CoroutineScope(ioDispatcher)
        scope.launch {
            fetchProductId().exceptionOrNull()?.let {
                continuation.resume(Result.failure(it))
                return@launch
            }

            fetchSerialId().exceptionOrNull()?.let {
                continuation.resume(Result.failure(it))
                return@launch
            }

            fetchSKUId().exceptionOrNull()?.let {
                continuation.resume(Result.failure(it))
                return@launch
            }

            fetchFirmwareVersion().exceptionOrNull()?.let {
                continuation.resume(Result.failure(it))
                return@launch
            }

            continuation.resume(Result.success(Unit))
        }
    }

    /**
     * A cleared device reference resumes with a plain Exception without sending anything;
     * otherwise the request callback resumes the continuation on either branch.
     */
    private suspend fun fetchProductId() : Result<Unit> = suspendCoroutine { continuation ->
        val device = device.get()
        if (device == null) {
            continuation.resume(Result.failure(Exception()))
        } else {
            (device as JCBLEDevice).request(
                GnpPacket(
                0u,
                0u,
                GnpPacket.Address.PYTHON_DEVICE.value,
                GnpPacket.Attribute.READ,
                0x02,
                0x11
                )
            ) { result: Result<GnpPacket> ->
                result.fold(onSuccess = { productIdPacket ->
                    handleProductIdPacket(productIdPacket)
                    continuation.resume(Result.success(Unit))
                }, onFailure = {
                    Log.e("BritetixCollaboration", "fetchInfoFromDevice (product id) failure: ${it.message}")
                    continuation.resume(Result.failure(it))
                })
            }
        }
    }

    /**
     * Combines payload bytes 1 and 2 little-endian and ignores byte 0; for example, a payload of
     * [0x00, 0x34, 0x12] gives 0x1234, which is 4660.
     */
    private fun handleProductIdPacket(productIdPacket: GnpPacket) {
        if (productIdPacket.packetPayload.size >= 3) {
            productId = ((productIdPacket.packetPayload[2].toInt() and 0xFF) shl 8) + (productIdPacket.packetPayload[1].toInt() and 0xFF)
        } else {
            Log.e("BritetixCollaboration", "handleProductIdPacket - invalid payload!")
        }
    }

    private suspend fun fetchSerialId() : Result<Unit> = suspendCoroutine { continuation ->
        val device = device.get()
        if (device == null) {
            continuation.resume(Result.failure(Exception()))
        } else {
            (device as JCBLEDevice).request(
                GnpPacket(
                    0u,
                    0u,
                    GnpPacket.Address.PYTHON_DEVICE.value,
                    GnpPacket.Attribute.READ,
                    0x02,
                    0x01
                )
            ) { result: Result<GnpPacket> ->
                result.fold(onSuccess = { serialIdPacket ->
                    handleSerialIdPacket(serialIdPacket)
                    continuation.resume(Result.success(Unit))
                }, onFailure = {
                    Log.e("BritetixCollaboration", "fetchInfoFromDevice (serial number) failure: ${it.message}")
                    continuation.resume(Result.failure(it))
                })
            }
        }
    }

    /**
     * Decodes everything from index 2 to the end as US-ASCII, so the payload needs at least three
     * bytes. For example, a five-byte payload yields a three-character serial number.
     */
    private fun handleSerialIdPacket(serialIdPacket: GnpPacket) {
        if (serialIdPacket.packetPayload.size > 2) {
            serialNumber = String(serialIdPacket.packetPayload.subList(2, serialIdPacket.packetPayload.size).map { it.toByte() }.toByteArray(), Charsets.US_ASCII)
        } else {
            Log.e("BritetixCollaboration", "handleSerialIdPacket - invalid payload!")
        }
    }

    /**
     * Uses the same request and resume pattern as the other fetches, with its own pair of trailing
     * packet values.
     */
    private suspend fun fetchSKUId() : Result<Unit> = suspendCoroutine { continuation ->
        val device = device.get()
        if (device == null) {
            continuation.resume(Result.failure(Exception()))
        } else {
            (device as JCBLEDevice).request(
                GnpPacket(
                    0u,
                    0u,
                    GnpPacket.Address.PYTHON_DEVICE.value,
                    GnpPacket.Attribute.READ,
                    0x13,
                    0x1d
                )
            ) { result: Result<GnpPacket> ->
                result.fold(onSuccess = { skuIdPacket ->
                    handleSKUIdPacket(skuIdPacket)
                    continuation.resume(Result.success(Unit))
                }, onFailure = {
                    Log.e("BritetixCollaboration", "fetchInfoFromDevice (SKU id) failure: ${it.message}")
                    continuation.resume(Result.failure(it))
                })
            }
        }
    }

    private fun handleSKUIdPacket(skuIdPacket: GnpPacket) {
        // indexOf works on the sublist starting at 1, so a found position is shifted by one to
        // become an index into the full payload. For example, [x, 'A', 'B', 0, 'C'] finds 0 at 2,
        // giving end index 3 and the string "AB".
        if (skuIdPacket.packetPayload.size > 1) {
            // The SKU string ends at the first zero byte after the leading byte, or at the end of the payload
            val index = skuIdPacket.packetPayload.subList(1, skuIdPacket.packetPayload.size).indexOf(UByte.MIN_VALUE).let { if (it == -1) skuIdPacket.packetPayload.size else it + 1 }
            skuId = String(skuIdPacket.packetPayload.subList(1, index).map { it.toByte() }.toByteArray(), Charsets.US_ASCII)
        } else {
            Log.e("BritetixCollaboration", "handleSKUIdPacket - invalid payload!")
        }
    }

    /**
     * Follows the same flow as fetchSerialId; the result is stored in firmwareVersion.
     */
    private suspend fun fetchFirmwareVersion() : Result<Unit> = suspendCoroutine { continuation ->
        val device = device.get()
        if (device == null) {
            continuation.resume(Result.failure(Exception()))
        } else {
            (device as JCBLEDevice).request(
                GnpPacket(
                    0u,
                    0u,
                    GnpPacket.Address.PYTHON_DEVICE.value,
                    GnpPacket.Attribute.READ,
                    0x02,
                    0x03
                )
            ) { result: Result<GnpPacket> ->
                result.fold(onSuccess = { firmwareVersionPacket ->
                    handleFirmwareVersionPacket(firmwareVersionPacket)
                    continuation.resume(Result.success(Unit))
                }, onFailure = {
                    Log.e("BritetixCollaboration", "fetchInfoFromDevice (firmware version) failure: ${it.message}")
                    continuation.resume(Result.failure(it))
                })
            }
        }
    }

    /**
     * Like the serial number, the version string is the US-ASCII text from index 2 to the end of
     * the payload.
     */
    private fun handleFirmwareVersionPacket(firmwareVersionPacket: GnpPacket) {
        if (firmwareVersionPacket.packetPayload.size > 2) {
            firmwareVersion = String(firmwareVersionPacket.packetPayload.subList(2, firmwareVersionPacket.packetPayload.size).map { it.toByte() }.toByteArray(), Charsets.US_ASCII)
        } else {
            Log.e("BritetixCollaboration", "handleFirmwareVersionPacket - invalid payload!!")
        }
    }

    /**
     * Unlike the four info fetches, this request is not part of fetchInfoFromDevice and stores
     * nothing; the decoded value is returned directly in the Result.
     */
    override suspend fun getHardwareVersion(): Result<String> = suspendCoroutine { continuation ->
        val device = device.get()
        if (device == null) {
            continuation.resume(Result.failure(Exception()))
        } else {
            (device as JCBLEDevice).request(GnpPacket(
                0u,
                0u,
                GnpPacket.Address.PYTHON_DEVICE.value,
                GnpPacket.Attribute.READ,
                0x04,
                0x22
            )) { result: Result<GnpPacket> ->
                result.fold(onSuccess = { hardwareVersionPacket ->
                    val hardwareVersion = handleHardwareVersionPacket(hardwareVersionPacket)
                    continuation.resume(Result.success(hardwareVersion))
                }, onFailure = {
                    Log.e("BritetixCollaboration", "fetchInfoFromDevice (hardware version) failure: ${it.message}")
                    continuation.resume(Result.failure(it))
                })
            }
        }
    }

    /**
     * Returns byte 1 as its decimal text, so a byte value of 3 gives "3". A payload of one byte or
     * less yields an empty string, which the caller still wraps as success.
     */
    private fun handleHardwareVersionPacket(hardwareVersionPacket: GnpPacket) : String = if (hardwareVersionPacket.packetPayload.size > 1) {
        hardwareVersionPacket.packetPayload[1].toString()
    } else {
        Log.e("BritetixCollaboration", "handleHardwareVersionPacket - invalid payload!!")
        ""
    }

}
