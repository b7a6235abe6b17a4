/*
 * Parses the first manufacturer-specific entry of an advertisement into company id, record type,
 * little-endian product id, 32-bit unique id and tx power, returning null for empty or too-short
 * data. A separate helper folds a byte array into an Int, least significant byte first.
 */
package com.britetix.jabracollaboration.deviceprovider

import android.util.Log
import android.util.SparseArray

object JCDeviceProviderUtil {

    /**
     * Only the entry at index 0 is read; fewer than 8 bytes throws, and the catch turns that into
     * a log line and null.
     */
    fun getJCManufacturerData(manufacturerSpecificData : SparseArray<ByteArray>): JCManufacturerData? {
        try {
            if (manufacturerSpecificData.size() == 0) {
                return null
            }
            val companyId = manufacturerSpecificData.keyAt(0)
            val manufacturerDataArray = manufacturerSpecificData.get(companyId).map { it.toUByte() }
            val recordTyp = manufacturerDataArray[0].toInt()
            // Product id (bytes 1..2) and unique id (bytes 3..6) are little endian
            val productId = (manufacturerDataArray[2].toInt() shl 8) or manufacturerDataArray[1].toInt()
            // The bytes were mapped to UByte, so the shifts do not sign-extend; e.g. bytes 3..6 =
            // 01 02 03 04 give 0x04030201.
            val uniqueId = manufacturerDataArray[3].toLong() or
                    ((manufacturerDataArray[6].toLong() shl 24) or
                            (manufacturerDataArray[5].toLong() shl 16) or
                            (manufacturerDataArray[4].toLong() shl 8))
            val txPower = manufacturerDataArray[7].toByte()

            return JCManufacturerData(companyId, recordTyp, productId, uniqueId, txPower)
        } catch (exception: Exception) {
            Log.d("BritetixCollaboration","Can't parse manufacturer data! " + exception.message)
            return null
        }
    }

    // Only little endianness, need to implement more as soon as necessary.
    fun littleEndianConversion(bytes: ByteArray): Int {
        var result = 0
        for (i in bytes.indices) {
            // E.g. bytes [0x34, 0x12] give 0x1234.
            result = result or ((bytes[i].toInt() and 0xFF) shl 8 * i)
        }
        return result
    }
}
