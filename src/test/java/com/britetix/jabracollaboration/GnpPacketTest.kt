/*
 * Checks GNP framing in both directions and the scan-record parser. Encoding packs the addresses,
 * packet id, attribute bits and length into the header, and decoding reads them back. The stream
 * buffers incoming bytes and releases a packet only once all of its declared bytes have arrived.
 */
package com.britetix.jabracollaboration

import com.britetix.jabracollaboration.communication.gnp.GnpPacket
import com.britetix.jabracollaboration.communication.gnp.GnpPacketStream
import com.britetix.jabracollaboration.communication.gnp.InvalidGnpPacketException
import com.britetix.jabracollaboration.deviceprovider.JCDeviceProviderUtil
import android.util.SparseArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GnpPacketTest {
    private val read = GnpPacket(
        destinationAddress = GnpPacket.Address.PYTHON_DEVICE.value,
        attribute = GnpPacket.Attribute.READ,
        command = 0x13,
        subCommand = 0x87,
        payload = listOf(5u),
    )

    @Test
    fun encodesHeaderLengthAndAttribute() {
        // destination, source (app), packet id 42, READ in the top two bits + length 7, command, subcommand, payload
        assertEquals(listOf(1, 9, 42, 0x47, 0x13, 0x87, 5), read.getBytes().map { it.toInt() })
    }

    @Test
    fun decodesReceivedBytes() {
        // 0xC6 puts 11 in the top two bits, which decodes as REPLY, and leaves a length of 6,
        // matching the six bytes given.
        val reply = GnpPacket(listOf<UByte>(9u, 1u, 42u, 0xC6u, 0x13u, 0x87u))
        assertEquals(GnpPacket.Attribute.REPLY, reply.packetAttribute)
        assertEquals(0x13, reply.packetCommand)
        // On decode, everything after the command byte is payload, so the subcommand 0x87 comes
        // back as the single payload byte.
        assertEquals(listOf(0x87), reply.packetPayload.map { it.toInt() })
        // Two bytes hold no command byte, so reading the command throws InvalidGnpPacketException.
        assertThrows(InvalidGnpPacketException::class.java) { GnpPacket(listOf<UByte>(1u, 2u)).packetCommand }
    }

    @Test
    fun streamSplitsPacketsAndKeepsIncompleteRest() {
        val stream = GnpPacketStream()
        // One full 7-byte packet, followed by a 4-byte header whose length byte 0x47 promises 7
        // bytes, so only the first packet can be taken.
        stream.append(read.getBytes() + listOf<UByte>(1u, 9u, 42u, 0x47u))
        assertEquals(read.getBytes(), stream.takePacket()?.getBytes())
        assertNull(stream.takePacket())
        // take(10) returns just the 4 buffered bytes of the incomplete packet.
        assertEquals(4, stream.take(10).size)
    }

    @Test
    fun parsesScanAdvertisementAndRejectsShortOnes() {
        // The bytes after the leading 1 hold product id 0x1234 in little-endian order (0x34,
        // 0x12), then unique id 0x01020304 as 4, 3, 2, 1, then tx power -59.
        val data = SparseArray<ByteArray>().apply { put(0x0067, byteArrayOf(1, 0x34, 0x12, 4, 3, 2, 1, -59)) }
        val parsed = JCDeviceProviderUtil.getJCManufacturerData(data)!!
        assertEquals(0x1234, parsed.productId)
        assertEquals(0x01020304L, parsed.uniqueId)
        assertEquals((-59).toByte(), parsed.txPower)
        // Two bytes are too few for these fields, so the parser returns null instead of throwing.
        assertNull(JCDeviceProviderUtil.getJCManufacturerData(SparseArray<ByteArray>().apply { put(0x0067, byteArrayOf(1, 2)) }))
    }
}
