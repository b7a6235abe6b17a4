/*
 * Builds and parses GNP packets, each held as a flat list of unsigned bytes. The bytes run
 * destination, source, packet id, a byte packing attribute and length, command, then an optional
 * sub-command and payload. The first constructor assembles those bytes from typed fields, and the
 * second copies received bytes after a size check. The getters read fields back by fixed index
 * from that one list and rethrow any failure as InvalidGnpPacketException. description() combines
 * these getters with lookup tables to build a readable log line.
 */
package com.britetix.jabracollaboration.communication.gnp

import android.util.Log

class GnpPacket {

    /**
     * Builds an outgoing packet. sourceAddress and packetId default to the app address and
     * PACKET_ID.
     */
    constructor(
        sourceAddress: UByte = Address.REMOTE_CONTROL_APP.value,
        packetId: UByte = PACKET_ID,
        destinationAddress: UByte,
        attribute: Attribute,
        command: Int? = null,
        subCommand: Int? = null,
        payload: List<UByte>? = null,
    ) {
        this.destinationAddress = destinationAddress
        this.attribute = attribute
        this.command = command
        this.subCommand = subCommand
        this.payload = payload
        // Length covers the header and command (5 bytes), or 6 with a sub-command, plus the
        // payload size. For example, a sub-command with a 2-byte payload gives 6 + 2 = 8.
        var messageLength = SUB_COMMAND_IX
        if (subCommand != null) {
            messageLength = REMAINING_PAYLOAD_START_IX
        }
        if (payload != null) {
            messageLength += payload.size
        }
        // The attribute occupies the top two bits, the packet length the lower six.
        val messageLengthAndAttribute = (messageLength or (attribute.value.rotateLeft(6).toInt())).toUByte()
        bytes.apply {
            add(destinationAddress)
            add(sourceAddress)
            add(packetId)
            add(messageLengthAndAttribute)
            // The command byte is always written, as 0 when command is null. The sub-command byte
            // is added only when one is given.
            add((command ?: 0).toUByte())
            if (subCommand != null) {
                add(subCommand.toUByte())
            }
            if (payload != null) {
                addAll(payload)
            }
        }
    }

    /**
     * Wraps received bytes, accepting 5 to 62 of them. Outside that range, or when the list is
     * shorter than its own length field, the packet stays empty and only a log entry records it,
     * so later getters throw. allowZeroByteArray only silences the range log.
     */
    constructor(
        data: List<UByte>,
        allowZeroByteArray: Boolean = false,
    ) {
        val packetSize = data.size
        if (MINIMUM_SIZE <= packetSize && packetSize < MAXIMUM_SIZE) {
            // The low six bits of the fourth byte are the declared length. Any bytes beyond that
            // length are copied as well.
            val sizeInBytes = (data[ATTR_AND_LENGTH_IX] and 0x3Fu).toInt()
            if (data.size < sizeInBytes) {
                Log.e("BritetixCollaboration", "Not enough bytes: Need at least $sizeInBytes.")
                return
            }
            this.bytes.addAll(data)
        } else {
            if (!allowZeroByteArray) {
                Log.e("BritetixCollaboration", "Number of bytes excess either minimum size: $MINIMUM_SIZE or maximum size: $MAXIMUM_SIZE.")
            }
        }
    }

    /**
     * Every getter reads from this list. getBytes hands out this same instance typed read-only,
     * not a copy.
     */
    private val bytes = mutableListOf<UByte>()
    fun getBytes(): List<UByte> {
        return bytes
    }

    /**
     * Set only by the building constructor and left null for parsed packets, so description falls
     * back to the command byte.
     */
    private var destinationAddress: UByte? = null
    private var attribute: Attribute? = null
    private var command: Int? = null
    private var subCommand: Int? = null
    private var payload: List<UByte>? = null

    private val destinationAddressIx = DESTINATION_ADDRESS_IX
    private val sourceAddressIx = SOURCE_ADDRESS_IX
    private val packetIdIx = PACKET_ID_IX
    private val attrAndLengthIx = ATTR_AND_LENGTH_IX
    private val commandIx = COMMAND_IX
    private val subCommandIx = SUB_COMMAND_IX
    private val remainingPayloadStartIx = REMAINING_PAYLOAD_START_IX

    @get:Throws(InvalidGnpPacketException::class)
    val packetAttribute: Attribute get() {
        // Any failure, such as an index error on an empty packet, is rethrown as
        // InvalidGnpPacketException. The other getters follow the same pattern.
        try {
            // Rotating right by 6 brings the top two bits down. For example, 136 becomes 34, which
            // masks to 2 and maps to WRITE.
            val att = bytes[attrAndLengthIx].rotateRight(6).and(3u)
            return when (att) {
                Attribute.EVENT.value -> Attribute.EVENT
                Attribute.READ.value -> Attribute.READ
                Attribute.WRITE.value -> Attribute.WRITE
                Attribute.REPLY.value -> Attribute.REPLY
                else -> throw InvalidGnpPacketException("Unknown attribute!")
            }
        } catch (e: Exception) {
            throw InvalidGnpPacketException(e.message ?: "")
        }
    }

    @get:Throws(InvalidGnpPacketException::class)
    val packetCommand: Int get() {
        try {
            return bytes[commandIx].toInt()
        } catch (e: Exception) {
            throw InvalidGnpPacketException(e.message ?: "")
        }
    }

    @get:Throws(InvalidGnpPacketException::class)
    val packetSubcommand: Int get() {
        try {
            return bytes[subCommandIx].toInt()
        } catch (e: Exception) {
            throw InvalidGnpPacketException(e.message ?: "")
        }
    }

    @get:Throws(InvalidGnpPacketException::class)
    val packetId: Int get() {
        try {
            return bytes[packetIdIx].toInt()
        } catch (e: Exception) {
            throw InvalidGnpPacketException(e.message ?: "")
        }
    }

    @get:Throws(InvalidGnpPacketException::class)
    val packetPayload: List<UByte> get() {
        try {
            // The slice starts at the sub-command index, so the sub-command byte is the payload's
            // first element. It is empty for a 5-byte packet.
            return bytes.subList(subCommandIx, bytes.size)
        } catch (e: Exception) {
            throw InvalidGnpPacketException(e.message ?: "")
        }
    }

    /**
     * Never throws, because any exception becomes the returned text. The first three fields are
     * printed from the Address and PACKET_ID constants, not read from the bytes.
     */
    fun description(): String = try {
        var remainingPayload: List<UByte> = listOf()
        // A 5-byte packet has an empty payload, so the sub-command shows as 0. Bytes from index 6
        // onward are passed along only when the payload holds more than the sub-command.
        val subCommandByte = if (packetPayload.isNotEmpty()) bytes[subCommandIx].toInt() else 0
        if (packetPayload.size > 1) {
            remainingPayload = bytes.subList(remainingPayloadStartIx, bytes.size)
        }
        "GNP: ${Address.PYTHON_DEVICE.value} : ${Address.REMOTE_CONTROL_APP.value} : ${PACKET_ID} : ${this.attributeDescription(packetAttribute)} : ${this.commandDescription(command ?: bytes[commandIx].toInt())} : ${this.subCommandDescription(command ?: bytes[commandIx].toInt(), subCommandByte)} : ${this.remainingPayloadDescription(command ?: bytes[commandIx].toInt(), subCommandByte, remainingPayload)}"
    } catch (e: Exception) {
        "description() exception: $e"
    }

    private fun attributeDescription(attribute: Attribute): String = when (attribute) {
        Attribute.EVENT -> "EVENT"
        Attribute.READ -> "READ"
        Attribute.WRITE -> "WRITE"
        Attribute.REPLY -> "REPLY"
    }

    /**
     * A command number not listed falls back to its decimal value. Sub-commands follow the same
     * rule.
     */
    private fun commandDescription(commandByte: Int): String = when (commandByte) {
        2 -> "GNP_IDENT_CMD"
        26 -> "GNP_MMI_CMD"
        18 -> "GNP_STATUS_CMD"
        19 -> "GNP_CONFIG_CMD"
        13 -> "GNP_DEVICE_CMD"
        32 -> "GNP_BODY_MONITOR_CMD"
        4 -> "GNP_HWTEST_CMD"
        38 -> "GNP_VIDEO_CMD"
        254 -> "GNP_NACK_CMD"
        255 -> "GNP_ACK_CMD"

        else -> "$commandByte"
    }

    /**
     * Names depend on the command as well as the sub-command. Under command 38, sub-command 169
     * maps to the same name as under command 19, and ack command 255 always yields an empty
     * string.
     */
    private fun subCommandDescription(commandByte: Int, commandSubByte: Int): String = when (commandByte) {
        2 -> when (commandSubByte) {
            1 -> "GNP_IDENT_ID"
            3 -> "GNP_IDENT_VERSION"
            29 -> "GNP_CONFIG_SKU_ID"
            17 -> "GNP_IDENT_PID"
            else -> "$commandSubByte"
        }
        19 -> when (commandSubByte) {
            169 -> "GNP_CONFIG_SECOND_STREAM"
            135 -> "GNP_CONFIG_ANC"
            else -> "$commandSubByte"
        }
        18 -> when (commandSubByte) {
            23 -> "GNP_CAMERA_STATUS"
            else -> "$commandSubByte"
        }
        13 -> when(commandSubByte) {
            1 -> "GNP_DEVICE_ATTACH_EVENT"
            2 -> "GNP_DEVICE_DETACH_EVENT"
            else -> "$commandSubByte"
        }
        4 -> when(commandSubByte) {
            34 -> "GNP_HWTEST_HARDWARE_VERSION_CMD"
            else -> "$commandSubByte"
        }
        38 -> when(commandSubByte) {
            0 -> "GNP_VIDEO_WHITEBOARD_ZOOM_OFF"
            1 -> "GNP_VIDEO_WHITEBOARD_ZOOM_ON"
            14 -> "GNP_CONFIG_PAN_TILT_RELATIVE"
            27 -> "GNP_ZOOM_RELATIVE"
            24 -> "GNP_VIDEO_WHITEBOARD_ZOOM"
            11 -> "GNP_VIDEO_MODE"
            29 -> "GNP_VIDEO_CAMERA_STATUS"
            33 -> "GNP_INTELLIGENT_ZOOM_LATENCY"
            169 -> "GNP_CONFIG_SECOND_STREAM"
            170 -> "GNP_CONFIG_WHITEBOARD_CORNERS"
            else -> "$commandSubByte"
        }
        254 -> when (commandSubByte) {
            246 -> "GNP_NACK_UNKNOWN_CMD"
            249 -> "GNP_NACK_REPLY_ERROR"
            250 -> "GNP_NACK_ILLEGAL_PARAM"
            252 -> "GNP_NACK_NO_SPACE"
            253 -> "GNP_NACK_ACCESS_DENIED"
            248 -> "GNP_NACK_INTERNAL_ERROR"
            244 -> "GNP_NACK_TRANSMIT_FAILED"
            243 -> "GNP_NACK_BAD_STATE"
            242 -> "GNP_NACK_NO_TRANSPORT"
            251 -> "GNP_NACK_OUT_OF_SEQUENCE"
            254 -> "GNP_NACK_NO_MORE_DATA"
            245 -> "GNP_NACK_ILLEGAL_ADDR"
            0 -> "GNP_NACK_NO_ERROR_CODE"
            247 -> "GNP_NACK_FILE_NOT_FOUND"
            255 -> "GNP_NACK_UNKNOWN_SUB_CMD"
            else -> "$commandSubByte"
        }
        255 -> ""

        else -> "$commandSubByte"
    }

    /**
     * Only command 38 with sub-command 11 or 29 decodes the first remaining byte into a name.
     * Every other case, including an empty list, prints the list as it is.
     */
    private fun remainingPayloadDescription(commandByte: Int, commandSubByte: Int, remainingPayload: List<UByte>): String {
        return if (remainingPayload.isEmpty()) {
            remainingPayload.toString()
        } else when (commandByte) {
            38 -> {
                when (commandSubByte) {
                    11 -> {
                        when (remainingPayload.first().toInt()) {
                            0 -> "FULL_SCREEN"
                            1 -> "INTELLIGNET_ZOOM"
                            2 -> "VIRTUAL_DIRECTOR"
                            else -> "UNKNOWN"
                        }
                    }

                    29 -> {
                        when (remainingPayload.first().toInt()) {
                            0 -> "GNP_CAM_STATUS_OFF"
                            1 -> "GNP_CAM_STATUS_STREAMING"
                            else -> "UNKNOWN"
                        }
                    }

                    else -> {
                        remainingPayload.toString()
                    }
                }
            }

            else -> {
                remainingPayload.toString()
            }
        }
    }

    /**
     * Each value is one of the four states of the top two bits of the fourth byte.
     */
    enum class Attribute(val value: UByte) {
        EVENT(0u),
        READ(1u),
        WRITE(2u),
        REPLY(3u)
    }

    /**
     * REMOTE_CONTROL_APP and MOBILE share the value 9.
     */
    enum class Address(val value: UByte) {
        REMOTE_CONTROL_APP(9u),
        PYTHON_DEVICE(1u),
        PYTHON_VIDEO_DEVICE(2u),
        BLE0(13u),
        MOBILE(9u),
    }

    /**
     * Byte offsets of each header field. SUB_COMMAND_IX doubles as the minimum packet size, since
     * a packet without a sub-command ends after the command byte.
     */
    companion object {
        private const val DESTINATION_ADDRESS_IX = 0
        private const val SOURCE_ADDRESS_IX = 1
        private const val PACKET_ID_IX = 2
        private const val ATTR_AND_LENGTH_IX = 3
        private const val COMMAND_IX = 4
        private const val SUB_COMMAND_IX = 5
        private const val REMAINING_PAYLOAD_START_IX = 6

        const val MINIMUM_SIZE = SUB_COMMAND_IX
        /**
         * Exclusive upper bound in the parsing constructor's size check.
         */
        const val MAXIMUM_SIZE = 63

        const val  PACKET_ID: UByte = 42u
    }
}
