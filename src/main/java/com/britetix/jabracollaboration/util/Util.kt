package com.britetix.jabracollaboration.util

object Util {

    /**
     * Converts a UInt into a ByteArray.
     *
     * The value bytes are taken least significant first and zero padding is put after them.
     * @param bigEndian True, if the resulting byte order should be reversed
     * @return ByteArray with 4 bytes
     */
    fun UInt.toByteArray(bigEndian: Boolean): ByteArray {
        var remainder = this
        var array = byteArrayOf()
        // Zero still yields one byte, which padding turns into four zero bytes.
        if (remainder == 0u) {
            array += remainder.toByte()
        } else {
            while (remainder != 0u) {
                array += remainder.toByte()
                remainder = remainder shr 8
            }
        }
        // Pads at the end to 4 bytes. 0x1234u gives [0x34,0x12,0,0], or [0,0,0x12,0x34] when
        // reversed.
        array = array + ByteArray(4 - array.size)
        return if (bigEndian) array.reversedArray() else array
    }

    fun toUByteList(value: UInt, bigEndian: Boolean): List<UByte> {
        return value.toByteArray(bigEndian).toUByteArray().toList()
    }

    // helper function for distance estimation
    fun calculateApproximateDistance(rssi: Int, txPower: Byte): Double {
        // Path-loss exponent 4. With txPower -59 and rssi -79, this is 10^(20/40), about 3.16.
        return Math.pow(10.0, (txPower - rssi) / (10.0 * 4.0))
    }

    fun divideIntoPredefinedIntervals(value: Double): Int {
        return when {
            // Exactly 10 falls in bucket 0 and 20 in bucket 1. Negative values and NaN fall to 3.
            value in 0.0..10.0 -> 0
            value > 10 && value <= 20 -> 1
            value > 20 && value <= 40 -> 2
            else -> 3 // out of range is put into the highest bucket
        }
    }
}
