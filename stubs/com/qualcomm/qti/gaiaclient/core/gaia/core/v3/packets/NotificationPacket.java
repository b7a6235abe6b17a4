// Stand-in for the GAIA client library (not served): a GAIA v3 notification packet.
package com.qualcomm.qti.gaiaclient.core.gaia.core.v3.packets;

public class NotificationPacket extends V3Packet {
    public NotificationPacket(int vendor, int feature, int command, byte[] payload) {
        super(vendor, feature, NOTIFICATION, command, payload);
    }
}
