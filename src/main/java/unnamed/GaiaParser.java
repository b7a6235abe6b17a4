package unnamed;

import java.util.Arrays;

/**
 * Reads GAIA frames from the headset's byte stream: 0xFF, version, flags, payload length,
 * vendor id (2 bytes), command id (2 bytes), payload, and a checksum byte when flag bit 0 is set.
 * A command id with bit 15 set is an acknowledgement whose first payload byte is the status.
 * The last frame taken by nextPacket is the one the getters describe.
 */
public final class GaiaParser {
    public enum GaiaStatus {
        SUCCESS, NOT_SUPPORTED, NOT_AUTHENTICATED, INSUFFICIENT_RESOURCES, AUTHENTICATING,
        INVALID_PARAMETER, INCORRECT_STATE, IN_PROGRESS
    }

    /** Event ids of command 0x4003, by ordinal. */
    public enum GaiaEvent {
        START, RSSI_LOW_THRESHOLD, RSSI_HIGH_THRESHOLD, BATTERY_LOW_THRESHOLD, BATTERY_HIGH_THRESHOLD,
        DEVICE_STATE_CHANGED, PIO_CHANGED, DEBUG_MESSAGE, BATTERY_CHARGED, CHARGER_CONNECTION,
        CAPSENSE_UPDATE, USER_ACTION, SPEECH_RECOGNITION, AV_COMMAND, REMOTE_BATTERY_LEVEL, KEY,
        DFU_STATE, UART_RECEIVED_DATA, VMU_PACKET, HOST_NOTIFICATION
    }

    private static final int HEADER = 8;
    private static byte[] buffer = new byte[0];
    private static int vendor;
    private static int command;
    private static byte[] payload = new byte[0];

    private GaiaParser() {
    }

    public static synchronized void feed(int size, byte[] data) {
        int n = Math.min(size, data.length);
        byte[] joined = Arrays.copyOf(buffer, buffer.length + n);
        System.arraycopy(data, 0, joined, buffer.length, n);
        buffer = joined;
    }

    /** The next whole frame, or null (bytes before a 0xFF start are skipped). */
    public static synchronized Object nextPacket() {
        int start = 0;
        while (start < buffer.length && buffer[start] != (byte) 0xFF) {
            start++;
        }
        buffer = Arrays.copyOfRange(buffer, start, buffer.length);
        if (buffer.length < HEADER) {
            return null;
        }
        int length = buffer[3] & 0xFF;
        int total = HEADER + length + ((buffer[2] & 1) != 0 ? 1 : 0);
        if (buffer.length < total) {
            return null;
        }
        vendor = ((buffer[4] & 0xFF) << 8) | (buffer[5] & 0xFF);
        command = ((buffer[6] & 0xFF) << 8) | (buffer[7] & 0xFF);
        payload = Arrays.copyOfRange(buffer, HEADER, HEADER + length);
        buffer = Arrays.copyOfRange(buffer, total, buffer.length);
        return payload;
    }

    public static synchronized void reset() {
        buffer = new byte[0];
    }

    public static boolean isAck() {
        return (command & 0x8000) != 0;
    }

    /** The command id without the acknowledgement bit. */
    public static int getCommand() {
        return command & 0x7FFF;
    }

    /** The command id as received (0x4003 for an event). */
    public static int getEventId() {
        return command;
    }

    public static int getVendor() {
        return vendor;
    }

    public static byte[] getPayload() {
        return payload;
    }

    public static GaiaStatus getStatus() {
        int s = payload.length > 0 ? payload[0] & 0xFF : 0;
        return s < GaiaStatus.values().length ? GaiaStatus.values()[s] : GaiaStatus.NOT_SUPPORTED;
    }

    public static GaiaEvent getEvent() {
        int e = payload.length > 0 ? payload[0] & 0xFF : 0;
        return e < GaiaEvent.values().length ? GaiaEvent.values()[e] : GaiaEvent.START;
    }

    public static int getEventParam() {
        return payload.length > 1 ? payload[1] & 0xFF : 0;
    }

    public static int getByteAt(int index) {
        return payload.length > index ? payload[index] & 0xFF : 0;
    }

    public static int getShortAt(int index) {
        return ((getByteAt(index) << 8) | getByteAt(index + 1));
    }

    /** A frame for the headset, without checksum. */
    public static byte[] frame(int vendorId, int commandId, byte[] body) {
        byte[] out = new byte[HEADER + body.length];
        out[0] = (byte) 0xFF;
        out[1] = 1;
        out[2] = 0;
        out[3] = (byte) body.length;
        out[4] = (byte) (vendorId >> 8);
        out[5] = (byte) vendorId;
        out[6] = (byte) (commandId >> 8);
        out[7] = (byte) commandId;
        System.arraycopy(body, 0, out, HEADER, body.length);
        return out;
    }
}
