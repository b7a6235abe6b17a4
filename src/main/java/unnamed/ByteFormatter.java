/*
 * Hex-dumps bytes as uppercase two-digit pairs separated by spaces, e.g. {0x0A, (byte) 0xFF} gives
 * "0A FF". format covers the whole array and returns "null" for a null one.
 */
package unnamed;

/**
 * Hex dumps for the transport's log.
 */
public final class ByteFormatter {
    private ByteFormatter() {
    }

    public static String format(byte[] bytes) {
        return bytes == null ? "null" : formatPrefix(bytes, bytes.length);
    }

    public static String formatPrefix(byte[] bytes, int count) {
        StringBuilder sb = new StringBuilder();
        // A count above the array length is capped to the length, and a count of zero or less
        // gives an empty string.
        for (int i = 0; i < Math.min(count, bytes.length); i++) {
            if (i > 0) sb.append(' ');
            sb.append(String.format("%02X", bytes[i] & 0xFF));
        }
        return sb.toString();
    }
}
