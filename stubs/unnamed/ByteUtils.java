// Stand-in for the GAIA client library (not served): byte reading helpers (big endian).
package unnamed;

public final class ByteUtils {
    private ByteUtils() {
    }

    public static int unsigned(byte value) {
        return value & 0xFF;
    }

    public static int toUnsignedInt(byte value) {
        return value & 0xFF;
    }

    /** The unsigned byte at offset, or 0 when the array is too short. */
    public static int readUnsignedByte(byte[] data, int offset) {
        return data != null && offset >= 0 && offset < data.length ? data[offset] & 0xFF : 0;
    }

    public static int getUnsignedByte(byte[] data, int offset, int defaultValue) {
        return readValue(data, offset, defaultValue);
    }

    public static int unsignedAt(byte[] data, int offset) {
        return readUnsignedByte(data, offset);
    }

    public static int readByte(byte[] data, int offset) {
        return readUnsignedByte(data, offset);
    }

    /** One unsigned byte at offset, or defaultValue when the array is too short. */
    public static int readValue(byte[] data, int offset, int defaultValue) {
        return data != null && offset >= 0 && offset < data.length ? data[offset] & 0xFF : defaultValue;
    }

    /** Up to four bytes from offset read as one big-endian number. */
    public static int readInt(byte[] data, int offset) {
        int value = 0;
        for (int i = offset; data != null && i < data.length && i < offset + 4; i++) {
            value = (value << 8) | (data[i] & 0xFF);
        }
        return value;
    }
}
