/*
 * Builds and parses packets with a six-byte header whose byte 3 packs a two-bit type above a
 * six-bit total length, so a packet holds at most 63 bytes. Received bytes collect in a static
 * buffer through appendPendingData, and each getPacketFromPendingData call cuts one whole packet
 * off its front. The sequence counter is static too, so every packet from the six-argument
 * constructor takes the next value, wrapping from 127 to -128.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

/**
 * <b> Protocol packet. </b>
 * <p>
 * A six-byte header (version, destination, sequence, type and length, command, opcode)
 * followed by the payload. Received bytes are buffered statically until a whole packet is available.
 * </p>
 */

public class Packet {

    /**
     * Only the first pendingLength bytes are valid; the array may be longer.
     */
    static byte[] pending;
    static int pendingLength;
    private static byte nextSeq = 1;
    private byte[] data;

    /**
     * <p>Creates a packet and stamps it with the next sequence number.</p>
     *
     * @param newVersion     byte 0
     * @param newDestination byte 1
     * @param newCommand     byte 4
     * @param newOpcode      byte 5
     * @param type           the two high bits of byte 3
     * @param length         total packet length, also stored in the low six bits of byte 3
     */

    public Packet(byte newVersion, byte newDestination, byte newCommand, byte newOpcode, byte type, byte length) {
        // The array size is the declared length, so a length below 6 makes the header writes throw
        // ArrayIndexOutOfBoundsException.
        data = new byte[length];

        data[0] = newVersion;
        data[1] = newDestination;
        data[2] = nextSeq;
        // Example: type 3 and length 10 give 192 + 10 = 202, stored as -54. A length of 64 or more
        // would spill into the type bits.
        data[3] = (byte) ((type << 6) + length);
        data[4] = newCommand;
        data[5] = newOpcode;
        nextSeq += 1;
    }

    // Answers with a packet that carries the first five header bytes of the given one.
    public static Packet reflectPayload(Packet packet) {

        // Version and destination are swapped, and the opcode is the original version. The payload
        // in bytes 6 to 9 holds the original destination, sequence, type-length byte and command.
        Packet message = new Packet(packet.getDestination(), packet.getVersion(), (byte) -1, packet.getVersion(), (byte) 3, (byte) 10);
        message.data[5] = packet.data[0];
        message.data[6] = packet.data[1];
        message.data[7] = packet.data[2];
        message.data[8] = packet.data[3];
        message.data[9] = packet.data[4];
        return message;
    }

    public static Packet create(byte command, byte opcode, byte type, byte length) {
        Packet message = new Packet((byte) 4, (byte) 9, command, opcode, type, length);
        return message;
    }

    public static Packet create(byte version, byte command, byte opcode, byte type, byte length) {
        Packet message = new Packet(version, (byte) 9, command, opcode, type, length);
        return message;
    }

    public static void resetPending() {
        pending = null;
        pendingLength = 0;
    }

    public static Packet reflectValue(Packet packet, byte value) {

        // Here byte 5 takes the value, and the five-byte payload holds the original bytes 0 to 4.
        Packet message = new Packet(packet.getDestination(), packet.getVersion(), (byte) -2, packet.getVersion(), (byte) 3, (byte) 11);
        message.data[5] = value;
        message.data[6] = packet.data[0];
        message.data[7] = packet.data[1];
        message.data[8] = packet.data[2];
        message.data[9] = packet.data[3];
        message.data[10] = packet.data[4];
        return message;
    }

    // Takes the next complete packet off the pending buffer, or returns null if none is there yet.
    public static Packet getPacketFromPendingData() {

        if (pendingLength < 6) {
            return null;
        }
        // Waits until the declared length, read from the low six bits of byte 3, has fully
        // arrived.
        if (pendingLength < (pending[3] & 63)) {
            return null;
        }
        Packet message = new Packet(pending);
        // A declared length under 6, for example 0, cannot be parsed, so all buffered bytes are
        // dropped and null is returned.
        if (message.getLength() <= 63 && message.getLength() >= 6) {
            message.data = Arrays.copyOf(message.data, message.getLength());
            if (pendingLength != message.getLength()) {
                // Example: with 15 bytes pending and a 10-byte packet, bytes 10 to 14 move into a
                // new 5-byte buffer.
                byte[] arr = new byte[(pendingLength - message.getLength())];
                System.arraycopy(pending, message.getLength(), arr, 0, pendingLength - message.getLength());
                pendingLength -= message.getLength();
                pending = arr;
            } else {
                resetPending();
            }
            return message;
        }
        resetPending();
        return null;
    }

    public static void appendPendingData(int length, byte[] b) {
        if (pendingLength != 0) {
            byte[] arr = new byte[(pendingLength + length)];
            System.arraycopy(pending, 0, arr, 0, pendingLength);
            System.arraycopy(b, 0, arr, pendingLength, length);
            pending = arr;
            pendingLength += length;
            return;
        }
        // The first chunk is kept by reference, not copied; later chunks are concatenated into
        // fresh arrays.
        pending = b;
        pendingLength = length;
    }

    public byte getType() {
        return (byte) ((data[3] & 192) >> 6);
    }

    public byte[] getBytes() {
        return data;
    }

    public byte getCommand() {
        return data[4];
    }

    public byte[] getPayload() {
        byte[] bytes = new byte[getPayloadLength()];
        System.arraycopy(data, 6, bytes, 0, getPayloadLength());
        return bytes;
    }

    public byte getByteAt(byte b) {
        return data[b + 6];
    }

    public byte getPayloadLength() {
        return (byte) (getLength() - 6);
    }

    public short getShortAt(byte b1, byte b2) {
        // Big-endian: payload bytes 0x12 at b1 and 0x34 at b2 give 0x1234. Offsets count from byte
        // 6.
        return (short) ((data[b1 + 6] & 0xFF) << 8 | (data[b2 + 6] & 0xFF));
    }

    public String getStringFrom(int i) {
        byte[] bytes = new byte[(getPayloadLength() - i)];
        System.arraycopy(data, i + 6, bytes, 0, getPayloadLength() - i);
        try {
            // Decodes from payload offset i to the end, using the default charset if UTF8 is
            // rejected.
            return new String(bytes, "UTF8");
        } catch (UnsupportedEncodingException e) {
            return new String(bytes);
        }
    }

    public String getStringAt(int b, int i) {
        byte[] bytes = new byte[i];
        System.arraycopy(data, b + 6, bytes, 0, i);
        return new String(bytes);
    }

    public byte[] toBytes() {
        return data;
    }

    public byte getDestination() {
        return data[1];
    }

    public byte getLength() {
        return (byte) (data[3] & 63);
    }

    public byte getSequence() {
        return data[2];
    }

    public byte getOpcode() {
        return data[5];
    }

    public byte getVersion() {
        return data[0];
    }

    public void setByteAt(int b, byte v) {
        data[b + 6] = v;
    }

    public void setShortAt(int b, int i, short s) {
        // Puts the high byte at b and the low byte at i, so 0x1234 stores 0x12 at b and 0x34 at i.
        data[b + 6] = (byte) ((65280 & s) >> 8);
        data[i + 6] = (byte) (s & 255);
    }

    public void setPayload(byte[] payload) {
        // The header is left unchanged; a payload longer than the space after byte 6 throws.
        System.arraycopy(payload, 0, data, 6, payload.length);
    }

    public Packet(byte[] b) {
        super();
        // Wraps the array without copying and, unlike the other constructor, takes no sequence
        // number.
        data = b;
    }
}
