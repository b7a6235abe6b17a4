// Stand-in for the GAIA client library (not served): a GAIA v3 packet. Layout: vendor id (2 bytes),
// command description (2 bytes: feature in 7 bits, type in 2 bits, command in 7 bits), payload.
package com.qualcomm.qti.gaiaclient.core.gaia.core.v3.packets;

import com.qualcomm.qti.gaiaclient.core.gaia.core.GaiaPacket;

public class V3Packet extends GaiaPacket {
    public static final int COMMAND = 0;
    public static final int NOTIFICATION = 1;
    public static final int RESPONSE = 2;
    public static final int ERROR = 3;
    public static final int HEADER_LENGTH = 4;

    private final int type;
    private final int command;
    private final byte[] payload;

    protected V3Packet(int vendor, int feature, int type, int command, byte[] payload) {
        super(vendor, feature);
        this.type = type;
        this.command = command;
        this.payload = payload == null ? new byte[0] : payload;
    }

    /** Parses received bytes; null when shorter than the header. */
    public static V3Packet fromBytes(byte[] bytes) {
        if (bytes == null || bytes.length < HEADER_LENGTH) {
            return null;
        }
        int vendor = ((bytes[0] & 0xFF) << 8) | (bytes[1] & 0xFF);
        int description = ((bytes[2] & 0xFF) << 8) | (bytes[3] & 0xFF);
        int feature = (description >> 9) & 0x7F;
        int type = (description >> 7) & 0x03;
        int command = description & 0x7F;
        byte[] payload = new byte[bytes.length - HEADER_LENGTH];
        System.arraycopy(bytes, HEADER_LENGTH, payload, 0, payload.length);
        switch (type) {
            case NOTIFICATION: return new NotificationPacket(vendor, feature, command, payload);
            case RESPONSE: return new ResponsePacket(vendor, feature, command, payload);
            case ERROR: return new ErrorPacket(vendor, feature, command, payload);
            default: return new CommandPacket(vendor, feature, command, payload);
        }
    }

    @Override
    public byte[] getBytes() {
        byte[] bytes = new byte[HEADER_LENGTH + payload.length];
        int description = ((getFeature() & 0x7F) << 9) | ((type & 0x03) << 7) | (command & 0x7F);
        bytes[0] = (byte) (getVendor() >> 8);
        bytes[1] = (byte) getVendor();
        bytes[2] = (byte) (description >> 8);
        bytes[3] = (byte) description;
        System.arraycopy(payload, 0, bytes, HEADER_LENGTH, payload.length);
        return bytes;
    }

    public int getType() {
        return type;
    }

    public int getCommand() {
        return command;
    }

    public int getCommandId() {
        return command;
    }

    public int getMethodId() {
        return command;
    }

    public int getId() {
        return command;
    }

    public int getNotificationId() {
        return command;
    }

    public byte[] getPayload() {
        return payload;
    }

    public byte[] getData() {
        return payload;
    }

    @Override
    public String toString() {
        return "V3Packet{vendor=" + getVendor() + ", feature=" + getFeature() + ", type=" + type
                + ", command=" + command + ", payload=" + payload.length + " bytes}";
    }
}
